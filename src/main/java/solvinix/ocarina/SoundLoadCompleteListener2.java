package solvinix.ocarina;

import android.media.SoundPool;

final class SoundLoadCompleteListener2 implements SoundPool.OnLoadCompleteListener {
	private MainActivity activity;

	SoundLoadCompleteListener2(MainActivity mainActivity) {
		activity = mainActivity;
	}

	/**
	 * Sets loading on any completion, whatever the sampleId or status. LoadingRunnable polls this
	 * flag.
	 */
	public final void onLoadComplete(SoundPool soundPool, int sampleId,
			int status) {
		activity.loading = true;
	}
}
