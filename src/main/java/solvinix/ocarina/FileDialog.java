package solvinix.ocarina;

import android.app.ListActivity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks a custom background from external storage. Folders are listed with a trailing '/', and
 * filePaths holds the full path of each row in row order.
 */
public class FileDialog extends ListActivity {

	ArrayList<String> filePaths;
	String selectedPath;
	Bitmap previewBitmap;
	private String root;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = Environment.getExternalStorageDirectory().getPath();
		getListView().setOnItemClickListener(new FileListClickListener(this));
		listDirectory(root);
	}

	void listDirectory(String path) {
		FileListAdapter adapter = new FileListAdapter(this);
		filePaths = new ArrayList<String>();
		File dir = new File(path);
		if (!dir.getPath().equals(root)) {
			adapter.addItem("../");
			filePaths.add(dir.getParent());
		}
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				adapter.addItem(file.isDirectory() ? file.getName() + "/" : file.getName());
				filePaths.add(file.getPath());
			}
		}
		setListAdapter(adapter);
	}

	/** Stores the chosen file as the custom background and returns to the settings screen. */
	void saveSelection() {
		Preferences.customBg = selectedPath;
		Preferences.save(this);
		setResult(RESULT_OK);
		finish();
	}
}
