// Stand-in for the ads SDK (not served here): only the members that the app calls.
package com.google.android.gms.ads;

/** A request for an ad; it carries nothing, as no ad service is asked. */
public final class AdRequest {

	private AdRequest() {
	}

	public static final class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
