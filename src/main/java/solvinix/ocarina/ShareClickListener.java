/*
 * Opens the system share sheet with a plain-text subject and body taken from string resources. Any
 * exception closes the main activity.
 */
package solvinix.ocarina;

import android.content.Intent;
import android.view.View;

final class ShareClickListener implements View.OnClickListener {
	private MainActivity activity;

	ShareClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		try {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = activity.getString(R.string.sharebody);
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
					activity.getString(R.string.sharesubject));
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			// createChooser asks the user to pick an app every time, even when a default is set.
			activity.startActivity(Intent.createChooser(sharingIntent,
					activity.getString(R.string.sharevia)));
		} catch (Exception e) {
			activity.finish();
		}
	}
}
