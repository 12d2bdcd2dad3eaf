package solvinix.ocarina;

import android.os.Handler;

/**
 * Fades one sound stream. The fader removes itself from activity.history once the volume reaches
 * 0.
 */
final class VolumeFader {

	final MainActivity activity;
	float volume, fadeStep;
	Handler handler;
	int streamId, soundId;
	boolean floorReached, active, started;
	private Runnable fadeTask;

	VolumeFader(MainActivity mainActivity) {
		activity = mainActivity;
		volume = 1.0f;
		// The step follows the sound level: 50 gives 0.1 per tick and 100 gives 0.2. Level 0 gives
		// a step of 0, which playSound raises to 0.05.
		fadeStep = Preferences.soundLevel * 2.0f / 1000.0f;
		active = false;
		started = false;
		floorReached = false;
		fadeTask = new VolumeFadeRunnable(this);
	}

// the purpose of fade out floor / min volume is to avoid the clicking sound
// when stopping playback (especially when an object is decaying) which is
// circumvented by fading to a floor where rests the last sound but without
// turning volume to 0 right away, which happens later (volume = 0)

	public final void startFade() {
		// Runs once. The caller must set active, and started blocks any restart. The Handler posts
		// to the looper of the calling thread.
		if (active && !started) {
			started = true;
			active = false;
			handler = new Handler();
			fadeTask.run();
		}
	}
}
