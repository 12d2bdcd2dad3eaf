package solvinix.ocarina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

/**
 * Settings screen. Listeners write each change to Preferences right away, but MainActivity's
 * static fields only pick the changes up in onBackPressed.
 */
public class SettingsActivity extends Activity {

	private SeekBar soundSeek, pitch1Seek, pitch2Seek, pitch3Seek, pitch4Seek;
	private ToggleButton fixFrequencyToggle, songRecognitionToggle;
	private Button resetLevelsButton, openCustomBgButton;

	Context context = this;
	TextView soundLevelText, pitch1Text, pitch2Text, pitch3Text, pitch4Text;
	Button resetBackgroundButton;
	/**
	 * These views are static so that the static clearSelections can reach them. They hold the
	 * views of the most recently created instance.
	 */
	static ImageView check1, check2, check3, check4;
	static RelativeLayout bgLayout1, bgLayout2, bgLayout3, bgLayout4;
	int soundProgress, pitch1Progress, pitch2Progress, pitch3Progress,
			pitch4Progress;

	// /////////////////////////////////////////////////////////////////////
	// ///// EVENTOS DE INICIO Y CIERRE DE LA ACTIVIDAD
	// /////////////////////////////////////////////////////////////////////

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// If inflating the layout throws or runs out of memory, the screen shows a message and
		// finishes before any findViewById, so none of the fields below are set.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.settings_layout);
		} catch (Exception | OutOfMemoryError e) {
			Toast.makeText(SettingsActivity.this,
					getString(R.string.oomactsettings), Toast.LENGTH_SHORT)
					.show();
			finish();
			return;
		}

// images de los checks
		check1 = findViewById(R.id.check1);
		check2 = findViewById(R.id.check2);
		check3 = findViewById(R.id.check3);
		check4 = findViewById(R.id.check4);

// layouts of the background presets
		bgLayout1 = findViewById(R.id.rl1);
		bgLayout2 = findViewById(R.id.rl2);
		bgLayout3 = findViewById(R.id.rl3);
		bgLayout4 = findViewById(R.id.rl4);

		bgLayout1.setOnClickListener(new PresetClickListener(this));
		bgLayout2.setOnClickListener(new PresetClickListener(this));
		bgLayout3.setOnClickListener(new PresetClickListener(this));
		bgLayout4.setOnClickListener(new PresetClickListener(this));

// sound level
		soundSeek = findViewById(R.id.seekBar1);
		soundLevelText = findViewById(R.id.textSnd);
		soundSeek.setOnSeekBarChangeListener(new SoundSeekListener(this));

// reset button
		resetLevelsButton = findViewById(R.id.button1);
		openCustomBgButton = findViewById(R.id.imgbg5); // open custom image
		resetBackgroundButton = findViewById(R.id.imgbg6);
		pitch1Seek = findViewById(R.id.seekBar2);
		pitch1Text = findViewById(R.id.curlevel1);
		pitch1Seek.setOnSeekBarChangeListener(new FirstLevelSeekListener(this));

		pitch2Seek = findViewById(R.id.seekBar3);
		pitch2Text = findViewById(R.id.curlevel2);
		pitch2Seek
				.setOnSeekBarChangeListener(new SecondLevelSeekListener(this));

		pitch3Seek = findViewById(R.id.seekBar4);
		pitch3Text = findViewById(R.id.curlevel3);
		pitch3Seek.setOnSeekBarChangeListener(new ThirdLevelSeekListener(this));

		pitch4Seek = findViewById(R.id.seekBar5);
		pitch4Text = findViewById(R.id.curlevel4);
		pitch4Seek
				.setOnSeekBarChangeListener(new FourthLevelSeekListener(this));

// reset levels
		resetLevelsButton.setOnClickListener(new ResetLevelsClickListener(this));
// open custom image
		openCustomBgButton.setOnClickListener(new OpenFileClickListener(this));
// reset custom image
		resetBackgroundButton
				.setOnClickListener(new ResetBackgroundClickListener(this));
// pitch variation toggle
		fixFrequencyToggle = findViewById(R.id.toggleButton1);
		fixFrequencyToggle
				.setOnCheckedChangeListener(new FixFrequencyCheckListener(this));

// song recognition toggle
		songRecognitionToggle = findViewById(R.id.toggleButton2);
		songRecognitionToggle
				.setOnCheckedChangeListener(new SongRecognitionToggleListener(
						this));

// update ui so the settings can be reflected in the front-end
		updateUi();
	}

// CUSTOM BACKGROUND FILE PICKER: ON REQUEST PERMISSIONS RESULT
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// enters the "if" when has permission
		if (grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED
				&& requestCode == 10) {
			// Only a grant of the first permission under request code 10 opens the file dialog. A
			// denial or any other code does nothing.
			try {
				startActivityForResult(new Intent(context, FileDialog.class),
						fileRequestCode);
			} catch (Exception e) {
				Toast.makeText(SettingsActivity.this,
						"Could not open the file manager window, try again.",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * onActivityResult matches the file dialog's result by this code.
	 */
	static int fileRequestCode = 1;

// SQUARING UP WITH "OPEN CUSTOM BACKGROUND"
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
// FILE DIALOG "CANCEL" OR "SAVE" ?
		if (requestCode == fileRequestCode) {
// "SAVE" button clicked (with selection) - Finished, now apply whatever was
// listed and selected in the file manager
			if (resultCode == RESULT_OK)
				updateUi();
		}
	}

	/**
	 * Pushes Preferences into the widgets. A non-empty customBg forces bgNumber to 0, which is
	 * changed here but not saved. Widget setters also fire their listeners, and the toggle
	 * listener saves.
	 */
	public final void updateUi() {

		if (Preferences.customBg.length() > 0) {
			Preferences.bgNumber = 0; // custom background overrides the presets
			SettingsActivity.clearSelections();
		}

		// bgNumber 0, or any value outside -1..4, leaves the preset highlights as they are.
		switch (Preferences.bgNumber) {
// case 0 is very special (custom background)
		case -1: // transparent
			SettingsActivity.clearSelections();
			break;
		case 1:
			highlightLayout(bgLayout1);
			check1.setVisibility(View.VISIBLE);
			break;
		case 2:
			highlightLayout(bgLayout2);
			check2.setVisibility(View.VISIBLE);
			break;
		case 3:
			highlightLayout(bgLayout3);
			check3.setVisibility(View.VISIBLE);
			break;
		case 4:
			highlightLayout(bgLayout4);
			check4.setVisibility(View.VISIBLE);
			break;
		}
// volume level
		soundSeek.setProgress(Preferences.soundLevel);
		soundLevelText.setText(getString(R.string.sndcur) + ' '
				+ String.valueOf(Preferences.soundLevel) + '%');
// first level
		pitch1Seek.setProgress(Preferences.pitch1);
		// The pitch label is progress plus 50. Progress 0 shows 50% and progress 50 shows 100%.
		pitch1Text.setText(getString(R.string.currentlevel) + ' '
				+ String.valueOf(Preferences.pitch1 + 50) + '%');
// second level
		pitch2Seek.setProgress(Preferences.pitch2);
		pitch2Text.setText(getString(R.string.currentlevel) + ' '
				+ String.valueOf(Preferences.pitch2 + 50) + '%');
// third level
		pitch3Seek.setProgress(Preferences.pitch3);
		pitch3Text.setText(getString(R.string.currentlevel) + ' '
				+ String.valueOf(Preferences.pitch3 + 50) + '%');
// fourth level
		pitch4Seek.setProgress(Preferences.pitch4);
		pitch4Text.setText(getString(R.string.currentlevel) + ' '
				+ String.valueOf(Preferences.pitch4 + 50) + '%');
// pitch variation toggle
		fixFrequencyToggle.setChecked(Preferences.fixFrequency);
// song recognition toggle
		songRecognitionToggle.setChecked(Preferences.songRecognition);
	}

	/**
	 * Clears every preset first so that only one preset appears selected.
	 */
	private void highlightLayout(RelativeLayout layout) {
		clearSelections();
		layout.setBackgroundColor(Color.parseColor("#303030"));
	}

	/**
	 * onCreate must have run first, or these static views are null.
	 */
	static void clearSelections() {
		check1.setVisibility(View.INVISIBLE);
		check2.setVisibility(View.INVISIBLE);
		check3.setVisibility(View.INVISIBLE);
		check4.setVisibility(View.INVISIBLE);
		bgLayout1.setBackgroundDrawable(null);
		bgLayout2.setBackgroundDrawable(null);
		bgLayout3.setBackgroundDrawable(null);
		bgLayout4.setBackgroundDrawable(null);
	}

// ///// EVENTO CUANDO SE PRESIONA ATRÁS EN EL DISPOSITIVO
	@Override
	public void onBackPressed() {

		// Applies the stored settings to MainActivity before returning.
		applyBackground(this);
		applyLevels();

		// Runs after the statics are set, so MainActivity sees the new values when it resumes.
		super.onBackPressed();
		return;
	}

	/** Sets MainActivity's pitch factors and toggles from the stored settings. */
	static void applyLevels() {
		// factor = (pitch + 50) / 100, so pitch 0 gives 0.5 and pitch 50 gives 1.0.
		MainActivity.pitch1Factor = (Preferences.pitch1 + 50) / 100.0f;
		MainActivity.pitch2Factor = (Preferences.pitch2 + 50) / 100.0f;
		MainActivity.pitch3Factor = (Preferences.pitch3 + 50) / 100.0f;
		MainActivity.pitch4Factor = (Preferences.pitch4 + 50) / 100.0f;
		// The fixFrequency toggle is stored inverted as pitchVaries.
		MainActivity.pitchVaries = !Preferences.fixFrequency;
		MainActivity.songRecognition = Preferences.songRecognition;
	}

	/**
	 * Shows the stored background on MainActivity's views. The custom image is scaled to 600x303.
	 * If it cannot be decoded, the screen falls back to preset 1.
	 */
	static void applyBackground(Context context) {
		System.gc();
		Bitmap imgb = null;
		boolean customApplied = false;
		if (Preferences.customBg.length() > 0) {
			try {
				imgb = BitmapFactory.decodeFile(Preferences.customBg);
				if (imgb != null) {
					Bitmap scaled = Bitmap.createScaledBitmap(imgb, 600, 303,
							true);
					BitmapDrawable bd = new BitmapDrawable(scaled);
					MainActivity.container.setBackgroundDrawable(bd);
					// the custom background skips the preset backgrounds below
					customApplied = true;
				} else {
					Toast.makeText(context, R.string.custombgno,
							Toast.LENGTH_SHORT).show();
					// Falls back to the first preset in memory only; this method does not save it.
					Preferences.bgNumber = 1;
				}

			} catch (OutOfMemoryError e) {
				Toast.makeText(context, context.getString(R.string.oom),
						Toast.LENGTH_LONG).show();
			}
		}

		if (!customApplied) {
			// imgb is non-null here only if scaling ran out of memory after a successful decode,
			// so the decoded bitmap is freed.
			if (imgb != null)
				imgb.recycle();

			// -1 clears both the container and the overlay. 1-4 set a preset plus the ocabg
			// overlay. 0 leaves the background unchanged.
			switch (Preferences.bgNumber) {
			case -1: // background transparent
				MainActivity.container.setBackgroundResource(0);
				MainActivity.backgroundView.setImageResource(android.R.color.transparent);
				System.gc();
				break;
			case 1:
				MainActivity.container.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.naturebg));
				MainActivity.backgroundView.setImageResource(R.drawable.ocabg);
				break;
			case 2:
				MainActivity.container.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.naturebg2));
				MainActivity.backgroundView.setImageResource(R.drawable.ocabg);
				break;
			case 3:
				MainActivity.container.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.naturebg3));
				MainActivity.backgroundView.setImageResource(R.drawable.ocabg);
				break;
			case 4:
				MainActivity.container.setBackgroundDrawable(context.getResources()
						.getDrawable(R.drawable.naturebg4));
				MainActivity.backgroundView.setImageResource(R.drawable.ocabg);
				break;
			}
		}
	}
}
