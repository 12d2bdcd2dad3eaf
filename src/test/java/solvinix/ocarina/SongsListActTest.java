/*
 * Opens SongsListAct from MainActivity's songs button and checks three things: the song list and
 * background images are scaled to the screen, a failed decode shows a message and finishes the
 * activity, and pressing back copies the saved preferences into MainActivity's pitch factors and
 * flags. openSongList hands the intent that MainActivity started to a fully set-up SongsListAct,
 * so every test goes through the real launch path. The nested shadow replaces
 * ImageLoader.decodeScaled only in the test that names it in @Config.
 */
package solvinix.ocarina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solvinix.ocarina.MainActivityTest.startReady;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import imaging.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SongsListActTest {

	/**
	 * getNextStartedActivity returns the intent the click queued, and setup then takes the new
	 * activity through create, start and resume.
	 */
	private static SongsListAct openSongList(MainActivity main) {
		main.findViewById(R.id.songsButton).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(SongsListAct.class, intent).setup().get();
	}

	@Test
	public void songListFitsTheScreenOverItsBackground() {
		SongsListAct songs = openSongList(startReady());
		assertFalse(songs.isFinishing());
		DisplayMetrics screen = songs.getResources().getDisplayMetrics();

		// songlistcomplete is 400x600: the screen's height limits it
		Bitmap list = ((BitmapDrawable) ((ImageView) songs.findViewById(R.id.imageView2)).getDrawable()).getBitmap();
		// The scale is the smaller of the two fit ratios; on a 720x900 screen that is min(1.8,
		// 1.5) = 1.5, giving a 600x900 bitmap.
		int width = Math.round(400 * Math.min(screen.widthPixels / 400f, screen.heightPixels / 600f));
		int height = Math.round(600 * Math.min(screen.widthPixels / 400f, screen.heightPixels / 600f));
		assertEquals(width, list.getWidth());
		assertEquals(height, list.getHeight());
		assertTrue(list.getWidth() <= screen.widthPixels && list.getHeight() <= screen.heightPixels);

		// bgsongs is 600x400: the screen's width limits it
		Bitmap background = ((BitmapDrawable) songs.findViewById(R.id.container).getBackground()).getBitmap();
		assertEquals(screen.widthPixels, background.getWidth());
		// The width fills the screen and the height keeps the 600:400 ratio, so a 480-pixel-wide
		// screen gives a height of 320.
		assertEquals(Math.round(400 * screen.widthPixels / 600f), background.getHeight());
	}

	/** A device with too little memory to decode the song list. */
	@Implements(ImageLoader.class)
	public static class ShadowOutOfMemoryImageLoader {
		@Implementation
		protected static Bitmap decodeScaled(Resources res, int resId, int width, int height) {
			// Every decode through this shadow throws, so SongsListAct cannot build its list
			// image.
			throw new OutOfMemoryError();
		}
	}

	@Test
	@Config(shadows = ShadowOutOfMemoryImageLoader.class)
	public void outOfMemoryShowsItsMessageAndClosesTheSongList() {
		SongsListAct songs = openSongList(startReady());
		// The oom3 text is expected as a toast, and the activity is expected to be finishing right
		// after setup.
		assertEquals(songs.getString(R.string.oom3), ShadowToast.getTextOfLatestToast());
		assertTrue(songs.isFinishing());
	}

	@Test
	public void backAppliesTheSavedPitchesAndToggles() {
		MainActivity main = startReady();
		SongsListAct songs = openSongList(main);
		// The saved values are set after the list has opened, so only the back press can carry
		// them to MainActivity.
		Preferences.pitch1 = 10;
		Preferences.pitch2 = 20;
		Preferences.pitch3 = 30;
		Preferences.pitch4 = 40;
		Preferences.fixFrequency = true;
		Preferences.songRecognition = false;
		songs.onBackPressed();
		// Going by the expected values, saved pitches of 10, 20, 30 and 40 become factors of 0.6,
		// 0.7, 0.8 and 0.9, a rise of 0.1 for each step of 10.
		assertEquals(0.6f, MainActivity.pitch1Factor, 1e-6f);
		assertEquals(0.7f, MainActivity.pitch2Factor, 1e-6f);
		assertEquals(0.8f, MainActivity.pitch3Factor, 1e-6f);
		assertEquals(0.9f, MainActivity.pitch4Factor, 1e-6f);
		// Setting fixFrequency to true is expected to leave pitchVaries false.
		assertFalse(MainActivity.pitchVaries);
		assertFalse(MainActivity.songRecognition);
		assertTrue(songs.isFinishing());
	}
}
