package solvinix.ocarina;

import android.widget.CompoundButton;

final class FixFrequencyCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	private SettingsActivity activity;

	FixFrequencyCheckListener(SettingsActivity settingsActivity) {
		activity = settingsActivity;
	}

	/**
	 * Saves on every change, including setChecked calls from updateUi.
	 */
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		Preferences.fixFrequency = isChecked;
		Preferences.save(activity.context);
	}
}
