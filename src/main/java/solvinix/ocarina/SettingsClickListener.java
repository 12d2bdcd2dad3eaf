/*
 * Opens SettingsActivity from the main screen. If that runs out of memory, it shows a message,
 * resets the background to preset 1 and closes the main activity.
 */
package solvinix.ocarina;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SettingsClickListener implements View.OnClickListener {
	private MainActivity activity;

	SettingsClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		try {
			Intent i = new Intent(MainActivity.appContext,
					SettingsActivity.class);
			activity.startActivity(i);
		} catch (OutOfMemoryError e) {
			Toast.makeText(activity, activity.getString(R.string.oom2),
					Toast.LENGTH_LONG).show();
			// Preset 1 is also the fallback that applyBackground uses when a custom image fails.
			Preferences.bgNumber = 1;
			activity.finish();
		}
	}
}
