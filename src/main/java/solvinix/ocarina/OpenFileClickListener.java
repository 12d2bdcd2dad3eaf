package solvinix.ocarina;

import android.Manifest;
import android.view.View;

final class OpenFileClickListener implements View.OnClickListener {

	private SettingsActivity activity;

	OpenFileClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Asks for storage access under request code 10; onRequestPermissionsResult opens the file
	 * dialog once it is granted.
	 */
	public final void onClick(View view) {
		activity.requestPermissions(
				new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 10);
	}
}
