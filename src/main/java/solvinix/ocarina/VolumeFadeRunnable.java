package solvinix.ocarina;

/**
 * One fade step every 100 ms. With step 0.2: 1.0, 0.8, 0.6, 0.4, 0.2, then the 0.02 floor, then 0
 * and stop.
 */
final class VolumeFadeRunnable implements Runnable {
	private VolumeFader fader;

	VolumeFadeRunnable(VolumeFader fader) {
		this.fader = fader;
	}

	public final void run() {
// fade one step
		fader.volume -= fader.fadeStep;
// floor already reached
		if (fader.floorReached)
			fader.volume = 0.0f;
// adjust floor or turn the sound off once under 0.1 volume (can't go all the
// way to 0 without worrying about a clicking sound)
		if (fader.volume > 0.1f) {
			fader.activity.soundPool.setVolume(fader.streamId, fader.volume,
					fader.volume);
		} else if (!fader.floorReached) {
			// The floor is entered once. The next tick forces the volume to 0.
			fader.volume = 0.02f;
			fader.floorReached = true;
			fader.activity.soundPool.setVolume(fader.streamId, fader.volume,
					fader.volume);
		}
// sound needs to be completely turned off for good
		if (fader.volume <= 0.0f) {
			fader.volume = 0.0f;
			fader.activity.soundPool.setVolume(fader.streamId, fader.volume,
					fader.volume);
			System.out.println("DEB - Stopping sound with streamID: "
					+ fader.streamId);
			// history drops this fader only when the volume reaches 0, so a stream stuck above 0
			// stays listed.
			fader.activity.history.remove(fader);
			System.out.println("DEB - Array has now: "
					+ fader.activity.history.size());
			// Removes any tick still pending on this fader's handler.
			fader.handler.removeCallbacksAndMessages(null);
		} else {
// still needs to get closer to 0 (or the floor)
			fader.handler.postDelayed(this, 100);
		}
	}
}
