package solvinix.ocarina;

import android.view.View;

final class ResetBackgroundClickListener implements View.OnClickListener {

	private SettingsActivity activity;

	ResetBackgroundClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Drops the custom image and selects the transparent background (-1).
	 */
	public final void onClick(View view) {
		Preferences.customBg = "";
		Preferences.bgNumber = -1;
		activity.updateUi();
		Preferences.save(activity.context);
	}
}
