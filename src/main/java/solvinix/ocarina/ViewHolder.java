/*
 * Row label that FileListAdapter stores as a view tag, so reused rows skip findViewById.
 */
package solvinix.ocarina;

import android.widget.TextView;

public final class ViewHolder {
	public TextView label;
}
