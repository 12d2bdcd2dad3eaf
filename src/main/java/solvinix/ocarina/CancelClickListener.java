/*
 * Handles the Cancel button of the image preview dialog. It closes the dialog and frees the bitmap
 * that FileListClickListener decoded, without saving any selection.
 */
package solvinix.ocarina;

import android.app.Dialog;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	private FileListClickListener owner;
	private final Dialog dialog;

	CancelClickListener(FileListClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		dialog.dismiss();

		if (owner.fileDialog.previewBitmap != null) {
			// A failure while recycling is ignored because the dialog is already gone.
			try {
				owner.fileDialog.previewBitmap.recycle();
				System.gc();
			} catch (Exception e) {
			}
		}
	}
}
