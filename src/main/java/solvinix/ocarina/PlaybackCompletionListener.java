package solvinix.ocarina;

import android.media.MediaPlayer;

final class PlaybackCompletionListener implements
		MediaPlayer.OnCompletionListener {
	private NoteTouchListener owner;

	PlaybackCompletionListener(NoteTouchListener owner) {
		this.owner = owner;
	}

	/**
	 * Counts a break, shows an interstitial if one is due and releases the finished player.
	 * acceptsTouches is set last.
	 */
	public final void onCompletion(MediaPlayer mp) {
		owner.activity.advanceBreakCounter();
		if (owner.activity.breakReady) {
			owner.activity.showInterstitialAd();
			owner.activity.breakReady = false;
		}
		if (owner.activity.musicPlayer != null) {
			mp.release();
			owner.activity.musicPlayer = null;
		}
		owner.activity.acceptsTouches = true;
	}
}
