package solvinix.ocarina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solvinix.ocarina.MainActivityTest.drawableId;
import static solvinix.ocarina.MainActivityTest.startReady;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/** Opens the settings screen through the main screen's settings button. */
	static SettingsActivity openSettings(MainActivity main) {
		main.findViewById(R.id.settingsButton).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
	}

	static String saved(String key) {
		return MainActivity.appContext.getSharedPreferences("preferencias", Context.MODE_PRIVATE)
				.getString(key, null);
	}

	private static String text(SettingsActivity settings, int id) {
		return ((TextView) settings.findViewById(id)).getText().toString();
	}

	/** Drags the bar from its left end to about its middle, as a finger would. */
	private static void drag(SettingsActivity settings, int id) {
		SeekBar bar = (SeekBar) settings.findViewById(id);
		bar.setProgress(0);
		int y = bar.getHeight() / 2;
		int middle = bar.getWidth() / 2;
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, middle, y, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, middle, y, 0));
	}

	private static int backgroundColor(View view) {
		return view.getBackground() == null ? 0 : ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void fadeLevelShowsWhileDraggingAndSavesOnRelease() {
		SettingsActivity settings = openSettings(startReady());
		assertEquals(settings.getString(R.string.sndcur) + " 50%", text(settings, R.id.textSnd));
		drag(settings, R.id.seekBar1);
		int level = ((SeekBar) settings.findViewById(R.id.seekBar1)).getProgress();
		assertTrue(level > 0 && level < 100);
		assertEquals(settings.getString(R.string.sndcur) + " " + level + "%", text(settings, R.id.textSnd));
		assertEquals(String.valueOf(level), saved("st_soundLevel"));
	}

	@Test
	public void pitchLevelsShowPlusFiftyAndSaveOnReleaseAndReset() {
		SettingsActivity settings = openSettings(startReady());
		int[] bars = { R.id.seekBar2, R.id.seekBar3, R.id.seekBar4, R.id.seekBar5 };
		int[] labels = { R.id.curlevel1, R.id.curlevel2, R.id.curlevel3, R.id.curlevel4 };
		String current = settings.getString(R.string.currentlevel);
		for (int i = 0; i < 4; i++) {
			drag(settings, bars[i]);
			int level = ((SeekBar) settings.findViewById(bars[i])).getProgress();
			assertEquals(current + " " + (level + 50) + "%", text(settings, labels[i]));
			assertEquals(String.valueOf(level), saved("st_pitch" + (i + 1)));
		}
		settings.findViewById(R.id.button1).performClick();
		int[] reset = { 100, 0, 30, 70 };
		for (int i = 0; i < 4; i++) {
			assertEquals(String.valueOf(reset[i]), saved("st_pitch" + (i + 1)));
			assertEquals(current + " " + (reset[i] + 50) + "%", text(settings, labels[i]));
		}
	}

	@Test
	public void presetIsHighlightedSavedAndShownOnBack() {
		SettingsActivity settings = openSettings(startReady());
		settings.findViewById(R.id.rl2).performClick();
		assertEquals(0xFF303030, backgroundColor(settings.findViewById(R.id.rl2)));
		assertEquals(0, backgroundColor(settings.findViewById(R.id.rl1)));
		int[] checks = { R.id.check1, R.id.check2, R.id.check3, R.id.check4 };
		for (int i = 0; i < 4; i++)
			assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, settings.findViewById(checks[i]).getVisibility());
		assertEquals("2", saved("st_bgNumber"));
		settings.onBackPressed();
		assertEquals(R.drawable.naturebg2, drawableId(MainActivity.container));
		assertEquals(R.drawable.ocabg, shadowOf(MainActivity.backgroundView.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void transparentClearsHighlightsAndTheMainBackground() {
		SettingsActivity settings = openSettings(startReady());
		settings.findViewById(R.id.imgbg6).performClick();
		int[] presets = { R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4 };
		int[] checks = { R.id.check1, R.id.check2, R.id.check3, R.id.check4 };
		for (int i = 0; i < 4; i++) {
			assertEquals(0, backgroundColor(settings.findViewById(presets[i])));
			assertEquals(View.INVISIBLE, settings.findViewById(checks[i]).getVisibility());
		}
		assertEquals("-1", saved("st_bgNumber"));
		settings.onBackPressed();
		assertNull(MainActivity.container.getBackground());
	}

	@Test
	public void togglesSaveAndBackAppliesThem() {
		SettingsActivity settings = openSettings(startReady());
		settings.findViewById(R.id.toggleButton1).performClick();
		assertEquals("true", saved("st_fixfrequency"));
		settings.findViewById(R.id.toggleButton2).performClick();
		assertEquals("false", saved("st_songrecognition"));
		settings.onBackPressed();
		assertFalse(MainActivity.pitchVaries);
		assertFalse(MainActivity.songRecognition);
		assertTrue(settings.isFinishing());
	}

	@Test
	public void backAppliesThePitchFactors() {
		MainActivity main = startReady();
		SettingsActivity settings = openSettings(main);
		Preferences.pitch1 = 0;
		Preferences.pitch2 = 50;
		Preferences.pitch3 = 70;
		Preferences.pitch4 = 100;
		settings.onBackPressed();
		assertEquals(0.5f, MainActivity.pitch1Factor, 1e-6f);
		assertEquals(1.0f, MainActivity.pitch2Factor, 1e-6f);
		assertEquals(1.2f, MainActivity.pitch3Factor, 1e-6f);
		assertEquals(1.5f, MainActivity.pitch4Factor, 1e-6f);
	}

	@Test
	public void openCustomImageAsksForStorageAndAGrantOpensThePicker() {
		SettingsActivity settings = openSettings(startReady());
		settings.findViewById(R.id.imgbg5).performClick();
		ShadowActivity.PermissionsRequest request = shadowOf(settings).getLastRequestedPermission();
		assertEquals(10, request.requestCode);
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
		shadowOf(settings).getNextStartedActivity(); // the system's permission prompt

		String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE };
		settings.onRequestPermissionsResult(10, permissions, new int[] { PackageManager.PERMISSION_DENIED });
		assertNull(shadowOf(settings).getNextStartedActivity());
		settings.onRequestPermissionsResult(11, permissions, new int[] { PackageManager.PERMISSION_GRANTED });
		assertNull(shadowOf(settings).getNextStartedActivity());

		settings.onRequestPermissionsResult(10, permissions, new int[] { PackageManager.PERMISSION_GRANTED });
		ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
		assertEquals(FileDialog.class.getName(), picker.intent.getComponent().getClassName());
		assertEquals(SettingsActivity.fileRequestCode, picker.requestCode);
	}
}
