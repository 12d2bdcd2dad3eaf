/*
 * Updates the sound level label live while the seekbar moves. When the user lets go, it stores the
 * last progress in Preferences.soundLevel and saves.
 */
package solvinix.ocarina;

import android.widget.SeekBar;

final class SoundSeekListener implements SeekBar.OnSeekBarChangeListener {
	private SettingsActivity activity;

	SoundSeekListener(SettingsActivity settingsActivity) {
		activity = settingsActivity;
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
		// soundProgress holds the latest value from onProgressChanged, and saving only on release
		// avoids a write for every step.
		Preferences.soundLevel = activity.soundProgress;
		Preferences.save(activity.context);
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.soundProgress = progress;
		// Example: progress 75 shows the sndcur text followed by " 75%".
		activity.soundLevelText.setText(activity.getString(R.string.sndcur)
				+ ' ' + String.valueOf(progress) + '%');
	}
}
