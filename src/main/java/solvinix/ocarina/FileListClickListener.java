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

/**
 * Directories are entered. Files open a preview dialog with submit and cancel.
 */
final class FileListClickListener implements AdapterView.OnItemClickListener {
	/** The dialog. */
	FileDialog dialog;

	FileListClickListener(FileDialog dialog) {
		this.dialog = dialog;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// position indexes filePaths directly, so the list rows must stay in the same order as
		// filePaths.
		File sel = new File(dialog.filePaths.get(position));

// DIRECTORY OR FILE?
		if (sel.isDirectory()) {

// EXPLORES THE DIRECTORY IF READABLE
			if (sel.canRead()) {
				// An unreadable directory only shows an alert and leaves the list as it is.
				dialog.listDirectory(dialog.filePaths.get(position));
			} else {
				new AlertDialog.Builder(dialog)
						.setIcon(R.drawable.ic_launcher)
						.setTitle(
								"[" + sel.getName()
										+ "] folder can't be read!")
						.setPositiveButton("OK", null).show();
			}
		}

// OPENS DIALOG "ARE YOU SURE...?" (PREVIEW IMAGE AND SUB BG Y/N?)
		else {
			Dialog d = new Dialog(dialog);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.contentdialog);

			d.show();
			final Button ok = (Button) d.findViewById(R.id.submitbut);
			final Button cancel = (Button) d.findViewById(R.id.cancelbut);
			ok.setOnClickListener(new SubmitClickListener(this, d));
			cancel.setOnClickListener(new CancelClickListener(this, d));
			final ImageView previewImage = (ImageView) d
					.findViewById(R.id.imageDialog);
			// selectedPath is set before decoding, so it holds the file even when the preview
			// fails.
			dialog.selectedPath = dialog.filePaths.get(position);
			try {
				// null means the file is not a decodable image. The dialog is then dismissed with
				// no preview.
				dialog.previewBitmap = BitmapFactory
						.decodeFile(dialog.filePaths.get(position));
				if (dialog.previewBitmap != null)
					previewImage.setImageBitmap(dialog.previewBitmap);
				else {
					Toast.makeText(dialog, dialog.getString(R.string.badfile),
							Toast.LENGTH_SHORT).show();
					d.dismiss();
				}
			} catch (OutOfMemoryError e) {
				// Out of memory leaves the dialog open with no preview image.
				Toast.makeText(dialog, dialog.getString(R.string.oom),
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
