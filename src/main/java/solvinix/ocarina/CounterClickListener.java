/*
 * Switches to the next instrument on each click and reloads it, cycling the index through 0 to 4.
 */
package solvinix.ocarina;

import android.view.View;

final class CounterClickListener implements View.OnClickListener {
	private MainActivity activity;

	CounterClickListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onClick(View v) {
		try {
			// LoadingRunnable sets isReady only after the sounds have loaded, so clicks during
			// loading do nothing.
			if (activity.isReady) {
				activity.instrumentIndex++;
				activity.lastMelody = "";
				// From 4 the index becomes 5 and is reset to 0.
				if (activity.instrumentIndex == 5)
					activity.instrumentIndex = 0;
				activity.reloadInstrument();
			}
		} catch (Exception e) {
		}
	}
}
