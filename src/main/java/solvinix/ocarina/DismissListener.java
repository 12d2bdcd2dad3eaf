/*
 * Runs when a dialog tied to NoteTouchListener is dismissed. It re-enables touches, advances the
 * break counter and shows an interstitial if breakReady is set, then stops and releases any music
 * player.
 */
package solvinix.ocarina;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
	private NoteTouchListener owner;

	DismissListener(NoteTouchListener owner) {
		this.owner = owner;
	}

	public final void onDismiss(DialogInterface dialog) {
		owner.activity.acceptsTouches = true;
		owner.activity.advanceBreakCounter();
		if (owner.activity.breakReady) {
			owner.activity.showInterstitialAd();
		}
		owner.activity.breakReady = false;
		// breakReady was just cleared, so this test depends only on musicPlayer.
		if (owner.activity.musicPlayer != null && !owner.activity.breakReady) {
			owner.activity.musicPlayer.stop();
			owner.activity.musicPlayer.release();
			owner.activity.musicPlayer = null;
		}
	}
}
