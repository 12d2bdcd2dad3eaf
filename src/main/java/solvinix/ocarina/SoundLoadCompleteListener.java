package solvinix.ocarina;

import android.media.SoundPool;

final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {
	private MainActivity activity;

	SoundLoadCompleteListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	/**
	 * Sets loaded on any completion, whatever the sampleId or status. LoadingRunnable polls this
	 * flag.
	 */
	public final void onLoadComplete(SoundPool soundPool, int sampleId,
			int status) {
		activity.loaded = true;
	}
}
