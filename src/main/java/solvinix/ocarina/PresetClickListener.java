package solvinix.ocarina;

import android.view.View;

final class PresetClickListener implements View.OnClickListener {

	private SettingsActivity activity;

	PresetClickListener(SettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Selects the preset of the clicked layout (rl1..rl4) and drops the custom image, which
	 * updateUi would otherwise put first.
	 */
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl1:
			Preferences.bgNumber = 1;
			break;
		case R.id.rl2:
			Preferences.bgNumber = 2;
			break;
		case R.id.rl3:
			Preferences.bgNumber = 3;
			break;
		case R.id.rl4:
			Preferences.bgNumber = 4;
			break;
		}
		Preferences.customBg = "";
		activity.updateUi();
		Preferences.save(activity.context);
	}
}
