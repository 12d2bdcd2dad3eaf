/*
 * Loads a fresh interstitial ad request into the activity's interstitialAd each time the current
 * interstitial is closed.
 */
package solvinix.ocarina;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class AdClosedListener extends AdListener {
	private MainActivity activity;

	AdClosedListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final void onAdClosed() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("ca-app-pub-0000000000000000/0000000000")
				.build();
		// Loading here means the next showInterstitialAd call can have an ad ready.
		activity.interstitialAd.loadAd(adRequest);
	}
}
