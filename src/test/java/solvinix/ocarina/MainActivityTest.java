package solvinix.ocarina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the app as its launcher does and lets the pool report a loaded sound. */
	static MainActivity startReady() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.oc_x, true);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return activity;
	}

	static void touch(MainActivity activity, int id, int action) {
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	static void press(MainActivity activity, int id) {
		touch(activity, id, MotionEvent.ACTION_DOWN);
		touch(activity, id, MotionEvent.ACTION_UP);
	}

	/** The word that a note or tone button shows. */
	static String word(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int drawableId(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	@Test
	public void startShowsBackgroundAndLoadingUntilASoundLoads() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.naturebg, drawableId(MainActivity.container));
		assertEquals(R.drawable.ocabg, shadowOf(MainActivity.backgroundView.getDrawable()).getCreatedFromResId());
		assertTrue(activity.loadingDialog.isShowing());

		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(activity.loadingDialog.isShowing());
		assertFalse(activity.isReady);

		shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.oc_a, true);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertNull(activity.loadingDialog);
		assertTrue(activity.isReady);
	}

	@Test
	public void noteButtonPlaysItsSoundDimsAndFadesOnRelease() {
		MainActivity activity = startReady();
		ShadowSoundPool pool = shadowOf(activity.soundPool);
		int[] buttons = { R.id.ImageView01, R.id.ImageView02, R.id.ImageView03, R.id.ImageView04, R.id.ImageView05 };
		int[] sounds = { R.raw.oc_x, R.raw.oc_z, R.raw.oc_w, R.raw.oc_y, R.raw.oc_a };
		String[] words = { "Up", "Left", "Right", "Down", "A" };
		for (int i = 0; i < 5; i++) {
			assertEquals(words[i], word(activity, buttons[i]));
			touch(activity, buttons[i], MotionEvent.ACTION_DOWN);
			List<ShadowSoundPool.Playback> played = pool.getResourcePlaybacks(sounds[i]);
			assertEquals(1, played.size());
			assertEquals(1f, played.get(0).rate, 0f);
			assertEquals(0.2f, activity.findViewById(buttons[i]).getAlpha(), 0f);
			VolumeFader fader = activity.history.get(activity.history.size() - 1);
			assertTrue(fader.active);

			touch(activity, buttons[i], MotionEvent.ACTION_UP);
			assertEquals(1f, activity.findViewById(buttons[i]).getAlpha(), 0f);
			assertTrue(fader.started);
			ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
			assertEquals(0f, fader.volume, 0f);
			assertFalse(activity.history.contains(fader));
		}
	}

	@Test
	public void pressingANoteFadesTheOthers() {
		MainActivity activity = startReady();
		touch(activity, R.id.ImageView01, MotionEvent.ACTION_DOWN);
		VolumeFader first = activity.history.get(0);
		touch(activity, R.id.ImageView02, MotionEvent.ACTION_DOWN);
		VolumeFader second = activity.history.get(1);
		assertTrue(first.started);
		assertTrue(second.active);
		assertFalse(second.started);
	}

	@Test
	public void notesBeforeLoadingPlayNothing() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		touch(activity, R.id.ImageView01, MotionEvent.ACTION_DOWN);
		assertFalse(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.oc_x));
		assertEquals(1, activity.history.size());
	}

	@Test
	public void toneButtonsPlayLaterNotesAtTheirPitch() {
		MainActivity activity = startReady();
		ShadowSoundPool pool = shadowOf(activity.soundPool);
		int[] tones = { R.id.ImageView06, R.id.ImageView07, R.id.ImageView08, R.id.ImageView09 };
		float[] factors = { MainActivity.pitch1Factor, MainActivity.pitch3Factor, MainActivity.pitch4Factor,
				MainActivity.pitch2Factor };
		String[] words = { "Level 1", "Level 3", "Level 4", "Level 2" };
		for (int i = 0; i < 4; i++) {
			assertEquals(words[i], word(activity, tones[i]));
			pool.clearPlayed();
			touch(activity, tones[i], MotionEvent.ACTION_DOWN);
			assertEquals(0.2f, activity.findViewById(tones[i]).getAlpha(), 0f);
			touch(activity, R.id.ImageView05, MotionEvent.ACTION_DOWN);
			assertEquals(factors[i], pool.getResourcePlaybacks(R.raw.oc_a).get(0).rate, 0f);
			touch(activity, R.id.ImageView05, MotionEvent.ACTION_UP);
			touch(activity, tones[i], MotionEvent.ACTION_UP);
			assertEquals(1f, activity.findViewById(tones[i]).getAlpha(), 0f);
			assertEquals(1f, activity.playbackRate, 0f);
		}
		assertEquals(1.5f, MainActivity.pitch1Factor, 0f);
		assertEquals(0.5f, MainActivity.pitch2Factor, 0f);
	}

	@Test
	public void toneLatchesWhileANoteSoundsWhenPitchIsFixed() {
		MainActivity activity = startReady();
		MainActivity.pitchVaries = false;
		touch(activity, R.id.ImageView01, MotionEvent.ACTION_DOWN);
		touch(activity, R.id.ImageView07, MotionEvent.ACTION_DOWN);
		touch(activity, R.id.ImageView07, MotionEvent.ACTION_UP);
		assertTrue(activity.toneLatched);
		assertEquals(0.2f, activity.findViewById(R.id.ImageView07).getAlpha(), 0f);
		assertEquals(MainActivity.pitch3Factor, activity.playbackRate, 0f);

		touch(activity, R.id.ImageView01, MotionEvent.ACTION_UP);
		assertFalse(activity.toneLatched);
		assertEquals(1f, activity.findViewById(R.id.ImageView07).getAlpha(), 0f);
		assertEquals(1f, activity.playbackRate, 0f);

		// With pitch variation on, the release restores the rate at once.
		MainActivity.pitchVaries = true;
		touch(activity, R.id.ImageView02, MotionEvent.ACTION_DOWN);
		touch(activity, R.id.ImageView08, MotionEvent.ACTION_DOWN);
		touch(activity, R.id.ImageView08, MotionEvent.ACTION_UP);
		assertFalse(activity.toneLatched);
		assertEquals(1f, activity.playbackRate, 0f);
	}

	@Test
	public void instrumentButtonCyclesAndLoadsTheNewSamples() {
		MainActivity activity = startReady();
		View instrument = activity.findViewById(R.id.instrumentButton);
		int[] firstSample = { R.raw.d_x, R.raw.g_x, R.raw.z_x, R.raw.h_x, R.raw.oc_x };
		for (int i = 0; i < 5; i++) {
			instrument.performClick();
			assertEquals((i + 1) % 5, activity.instrumentIndex);
			assertFalse(activity.isReady);
			// not ready: a second click is ignored
			instrument.performClick();
			assertEquals((i + 1) % 5, activity.instrumentIndex);
			assertTrue(activity.loadingDialog.isShowing());
			shadowOf(activity.soundPool).notifyResourceLoaded(firstSample[i], true);
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			assertTrue(activity.isReady);
			touch(activity, R.id.ImageView01, MotionEvent.ACTION_DOWN);
			touch(activity, R.id.ImageView01, MotionEvent.ACTION_UP);
			assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(firstSample[i]));
		}
	}

	@Test
	public void shareOpensAChooserWithTheShareText() {
		MainActivity activity = startReady();
		activity.findViewById(R.id.shareButton).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(activity.getString(R.string.sharebody), share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(activity.getString(R.string.sharesubject), share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void settingsAndSongButtonsOpenTheirScreens() {
		MainActivity activity = startReady();
		activity.findViewById(R.id.settingsButton).performClick();
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.songsButton).performClick();
		assertEquals(SongsListAct.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void everyThirdSongBreakShowsTheInterstitialAndLoadsTheNext() {
		MainActivity activity = startReady();
		final AdClosedListener next = new AdClosedListener(activity);
		final int[] shown = { 0 };
		activity.interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				shown[0]++;
				next.onAdClosed();
			}
		});
		for (int song = 1; song <= 6; song++) {
			// Song of Healing: left, right, down, twice
			for (int n = 0; n < 2; n++) {
				press(activity, R.id.ImageView02);
				press(activity, R.id.ImageView03);
				press(activity, R.id.ImageView04);
			}
			ShadowDialog.getLatestDialog().dismiss();
			ShadowLooper.idleMainLooper();
			assertEquals(song / 3, shown[0]);
		}
		assertTrue(activity.interstitialAd.isLoaded());
	}

	@Test
	public void savedSettingsAreThereAfterANewStart() {
		Preferences.bgNumber = 3;
		Preferences.soundLevel = 80;
		Preferences.pitch1 = 10;
		Preferences.pitch2 = 20;
		Preferences.pitch3 = 40;
		Preferences.pitch4 = 90;
		Preferences.customBg = "";
		Preferences.fixFrequency = true;
		Preferences.songRecognition = false;
		Preferences.save(org.robolectric.RuntimeEnvironment.getApplication());
		Preferences.pitch1 = 0;

		startReady();
		assertEquals(80, Preferences.soundLevel);
		assertEquals(0.6f, MainActivity.pitch1Factor, 1e-6f);
		assertEquals(0.7f, MainActivity.pitch2Factor, 1e-6f);
		assertEquals(0.9f, MainActivity.pitch3Factor, 1e-6f);
		assertEquals(1.4f, MainActivity.pitch4Factor, 1e-6f);
		assertFalse(MainActivity.pitchVaries);
		assertFalse(MainActivity.songRecognition);
		assertEquals(R.drawable.naturebg3, drawableId(MainActivity.container));
	}

	@Test
	public void firstStartUsesTheDefaults() {
		startReady();
		assertEquals(1, Preferences.bgNumber);
		assertEquals(50, Preferences.soundLevel);
		assertEquals("", Preferences.customBg);
		assertTrue(MainActivity.pitchVaries);
		assertTrue(MainActivity.songRecognition);
		assertEquals(1.5f, MainActivity.pitch1Factor, 0f);
		assertEquals(0.8f, MainActivity.pitch3Factor, 1e-6f);
		assertNotNull(MainActivity.appContext);
	}
}
