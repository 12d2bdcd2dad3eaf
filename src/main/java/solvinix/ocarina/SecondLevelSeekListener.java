/*
 * Handles the second level slider: each change is recorded in the activity and shown, and the
 * value is persisted when a touch ends.
 */
package solvinix.ocarina;

import android.widget.SeekBar;

final class SecondLevelSeekListener implements SeekBar.OnSeekBarChangeListener {

	private SettingsActivity activity;
	
	SecondLevelSeekListener(SettingsActivity activity){
		this.activity = activity;
	}
	/**
	 * Commits the last value recorded by onProgressChanged, so changes made without a touch are
	 * only displayed until a touch ends.
	 */
	public final void onStopTrackingTouch(SeekBar seekBar) {
		Preferences.pitch2 = activity.pitch2Progress;
		Preferences.save(activity.context);
	}
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}
	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromTouch) {
		activity.pitch2Progress = progress;
		// progress 0 is shown as 50%
		int percent = progress + 50;
		// For example, progress 0 is shown as 50%.
		activity.pitch2Text.setText(activity.getString(R.string.currentlevel) + ' ' + String.valueOf(percent) + '%');
	}
}
