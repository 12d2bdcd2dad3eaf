/*
 * Copies the song recognition toggle into Preferences and saves all settings. MainActivity only
 * sees the change when applyLevels runs on leaving a screen.
 */
package solvinix.ocarina;

import android.widget.CompoundButton;

final class SongRecognitionToggleListener implements
		CompoundButton.OnCheckedChangeListener {
	private SettingsActivity activity;

	SongRecognitionToggleListener(SettingsActivity settingsActivity) {
		activity = settingsActivity;
	}

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked)
			Preferences.songRecognition = true;
		else
			Preferences.songRecognition = false;
		// save writes every field, not just this one.
		Preferences.save(activity.context);
	}
}
