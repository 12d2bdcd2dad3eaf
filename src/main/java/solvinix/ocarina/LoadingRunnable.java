package solvinix.ocarina;

final class LoadingRunnable implements Runnable {
	private MainActivity activity;

	LoadingRunnable(MainActivity mainActivity) {
		activity = mainActivity;
	}

	/**
	 * Polls loaded. When it is set, dismisses the dialog and marks the screen ready; otherwise
	 * schedules another check.
	 */
	public final void run() {
		if (activity.loaded) {
			activity.loadingDialog.dismiss();
			activity.isReady = true;
			activity.loadingDialog = null;
		} else
			activity.scheduleReload();
	}
}
