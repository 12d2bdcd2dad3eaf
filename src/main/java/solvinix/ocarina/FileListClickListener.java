/*
 * Handles a tap on a file picker row, using the path at the same position in fileDialog.filePaths.
 * A readable folder is listed in the picker, and an unreadable one gets an alert. A file opens a
 * preview dialog: its path is stored in selectedPath and its decoded image in previewBitmap. The
 * Submit and Cancel listeners both recycle that bitmap, and only Submit then calls saveSelection.
 */
package solvinix.ocarina;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

final class FileListClickListener implements AdapterView.OnItemClickListener {
	/** The file picker whose rows this listener handles. */
	FileDialog fileDialog;

	FileListClickListener(FileDialog fileDialog) {
		this.fileDialog = fileDialog;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		File sel = new File(fileDialog.filePaths.get(position));

// DIRECTORY OR FILE?
		if (sel.isDirectory()) {

// EXPLORES THE DIRECTORY IF READABLE
			if (sel.canRead()) {
				fileDialog.listDirectory(fileDialog.filePaths.get(position));
			} else {
				new AlertDialog.Builder(fileDialog)
						.setIcon(R.drawable.ic_launcher)
						.setTitle(
								"[" + sel.getName()
										+ "] folder can't be read!")
						.setPositiveButton("OK", null).show();
			}
		}

// OPENS DIALOG "ARE YOU SURE...?" (PREVIEW IMAGE AND SUB BG Y/N?)
		else {
			Dialog previewDialog = new Dialog(fileDialog);
			previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			previewDialog.setContentView(R.layout.contentdialog);

			previewDialog.show();
			final Button ok = previewDialog.findViewById(R.id.submitbut);
			final Button cancel = previewDialog.findViewById(R.id.cancelbut);
			// Both listeners get this listener so they can reach fileDialog.previewBitmap and, for
			// Submit, saveSelection.
			ok.setOnClickListener(new SubmitClickListener(this, previewDialog));
			cancel.setOnClickListener(new CancelClickListener(this, previewDialog));
			final ImageView previewImage = previewDialog.findViewById(R.id.imageDialog);
			// Stored before decoding, so the path is kept even if decoding fails.
			fileDialog.selectedPath = fileDialog.filePaths.get(position);
			try {
				fileDialog.previewBitmap = BitmapFactory
						.decodeFile(fileDialog.filePaths.get(position));
				// decodeFile returns null when the file can't be decoded as an image. In that case
				// a message is shown and the dialog is closed again.
				if (fileDialog.previewBitmap != null)
					previewImage.setImageBitmap(fileDialog.previewBitmap);
				else {
					Toast.makeText(fileDialog, fileDialog.getString(R.string.badfile),
							Toast.LENGTH_SHORT).show();
					previewDialog.dismiss();
				}
			} catch (OutOfMemoryError e) {
				// After an OutOfMemoryError the dialog stays open with no image, and selectedPath
				// is already set.
				Toast.makeText(fileDialog, fileDialog.getString(R.string.oom),
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
