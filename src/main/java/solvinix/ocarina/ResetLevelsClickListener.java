/*
 * Restores the four levels to fixed values, refreshes the settings screen through updateUi, then
 * saves the preferences.
 */
package solvinix.ocarina;

import android.view.View;

final class ResetLevelsClickListener implements View.OnClickListener {

	private SettingsActivity activity;
	
	ResetLevelsClickListener(SettingsActivity activity){
		this.activity = activity;
	}
	public final void onClick(View view) {
        // Level one shows as 150% and level two as 50%.
        Preferences.pitch1 = 100;
        Preferences.pitch2 = 0;
        Preferences.pitch3 = 30;
        Preferences.pitch4 = 70;
        activity.updateUi();
        Preferences.save(activity.context);
	}
}
