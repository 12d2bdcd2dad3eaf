/*
 * Adapter behind the file picker list, holding plain strings that are added with addItem. Entries
 * that contain a slash get the folder row layout, and all others get the file row layout. getView
 * keeps each row's label in a ViewHolder tag for reuse. The two view types stop a folder row from
 * being recycled for a file.
 */
package solvinix.ocarina;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.util.ArrayList;

final class FileListAdapter extends BaseAdapter {

	private FileDialog fileDialog;

	/**
	 * Display order is insertion order, and position indexes straight into this list.
	 */
	private ArrayList<String> items = new ArrayList<String>();

	private LayoutInflater inflater;

	public FileListAdapter(FileDialog fileDialog) {
		this.fileDialog = fileDialog;
		inflater = (LayoutInflater) fileDialog
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addItem(final String item) {
		items.add(item);
		// The list redraws to include the new entry.
		notifyDataSetChanged();
	}

	// Define which type of view is required
	@Override
	public int getItemViewType(int position) {
		String item = items.get(position);
		// Example: "music/" gets type 0 (folder layout) and "song.png" gets type 1 (file layout).
		if (item.contains("/"))
			return 0;
		else
			return 1;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns, which are 0 and 1.
		return 2;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Set the type of view (it can be 0 or 1)
		int type = getItemViewType(position);

		if (convertView == null) {
			try {
				holder = new ViewHolder();
				switch (type) {
				case 0:
					convertView = inflater.inflate(R.layout.rowfolder, null);
					holder.label = convertView.findViewById(R.id.rowtextfolder);
					break;
				case 1:
					convertView = inflater.inflate(R.layout.row, null);
					holder.label = convertView.findViewById(R.id.rowtext);
					break;
				}
			} catch (OutOfMemoryError e) {
				Toast.makeText(fileDialog, fileDialog.getString(R.string.oom2),
						Toast.LENGTH_LONG).show();
			}

			convertView.setTag(holder);
		} else {
			// Android only passes a recycled view of the same type, so the tag holds a label from
			// the matching layout.
			holder = (ViewHolder) convertView.getTag();
		}
		// Both new and reused rows have their text set here, so a recycled row never shows a stale
		// name.
		holder.label.setText(items.get(position));

		return convertView;

	}
}
