// Stand-in for the ads SDK (not served here): only the members that the app calls.
package com.google.android.gms.ads;

/** Told by InterstitialAd when an ad closes. */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
