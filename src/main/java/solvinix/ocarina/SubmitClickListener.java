/*
 * Handles the confirm button of the image preview dialog. It closes the dialog, frees the preview
 * bitmap and then has the file picker save the chosen path.
 */
package solvinix.ocarina;

import android.app.Dialog;
import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	private FileListClickListener owner;
	private final Dialog dialog;

	SubmitClickListener(FileListClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();

		if (owner.fileDialog.previewBitmap != null) {
			try {
				owner.fileDialog.previewBitmap.recycle();
				System.gc();
			} catch (Exception e) {
			}
		}
		// Runs after the recycle, so by now previewBitmap can no longer be drawn.
		owner.fileDialog.saveSelection();
	}
}
