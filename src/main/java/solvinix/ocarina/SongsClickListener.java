/*
 * Opens the song list screen. If starting it runs out of memory, shows a message and closes the
 * main activity.
 */
package solvinix.ocarina;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SongsClickListener implements View.OnClickListener {
	private MainActivity activity;

	SongsClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		try {
			Intent intent = new Intent(MainActivity.appContext,
					SongsListAct.class);
			activity.startActivity(intent);
		} catch (OutOfMemoryError e) {
			Toast.makeText(activity, activity.getString(R.string.oom3),
					Toast.LENGTH_LONG).show();
			activity.finish();
		}
	}
}
