/*
 * Drives MainActivity under Robolectric by pressing note buttons in order, and checks what a
 * finished song triggers: the song dialog's text, the recording loaded into the music player, the
 * reset of the recorded melody, and the blocking of touches until the recording ends or the dialog
 * closes. Each test starts from startReady. The helpers play and songText wrap the shared press
 * helper and the dialog's song text view. The before method gives every recording a one-second
 * length, so idling the looper can finish playback.
 */
package solvinix.ocarina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static solvinix.ocarina.MainActivityTest.press;
import static solvinix.ocarina.MainActivityTest.startReady;
import static solvinix.ocarina.MainActivityTest.touch;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SongRecognitionTest {

	/** The buttons that record note ids 1..5. */
	private static final int[] NOTE = { 0, R.id.ImageView04, R.id.ImageView03, R.id.ImageView02,
			R.id.ImageView01, R.id.ImageView05 };

	@Before
	public void recordingsLastOneSecond() {
		// MediaInfo(1000, 0) gives each media source a 1000 ms duration and no preparation delay,
		// so a recording completes once the main looper is idled past one second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * Note ids index NOTE directly, which is why NOTE keeps an unused slot 0; the valid ids are 1
	 * to 5.
	 */
	private static void play(MainActivity activity, int... notes) {
		for (int note : notes)
			press(activity, NOTE[note]);
	}

	private static String songText(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.textViewSong)).getText().toString();
	}

	@Test
	public void songOfTimeShowsItsDialogAndPlaysItsRecording() {
		MainActivity activity = startReady();
		play(activity, 2, 5, 1, 2, 5, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("You played the Song of Time!", songText(dialog));
		assertEquals(R.raw.oc_3c, shadowOf(activity.musicPlayer).getSourceResId());
		assertTrue(activity.musicPlayer.isPlaying());
		// A recognised song empties the recorded melody, so the next notes start a fresh match.
		assertEquals("", activity.lastMelody);

		// touches are ignored while the dialog shows
		int faders = activity.history.size();
		// A down touch on a note button while the dialog is up must add no fader entry and record
		// no note.
		touch(activity, R.id.ImageView01, MotionEvent.ACTION_DOWN);
		assertEquals(faders, activity.history.size());
		assertEquals("", activity.lastMelody);

		// the recording's end lets touches through again
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// Two seconds of idling covers the one-second recording; once it completes, the player is
		// set to null and touches are accepted again.
		assertNull(activity.musicPlayer);
		assertTrue(activity.acceptsTouches);

		// so does closing the dialog, which also stops a recording still playing
		play(activity, 2, 5, 1, 2, 5, 1);
		dialog = ShadowDialog.getLatestDialog();
		assertFalse(activity.acceptsTouches);
		dialog.dismiss();
		// The dismiss is only seen as handled after the queued main-looper work has run.
		ShadowLooper.idleMainLooper();
		assertNull(activity.musicPlayer);
		assertTrue(activity.acceptsTouches);
		play(activity, 4);
		// Each recorded note is appended as its id followed by a comma, so one press of note 4
		// gives "4,".
		assertEquals("4,", activity.lastMelody);
	}

	@Test
	public void songWithoutARecordingOnThisInstrumentIsClearedSilently() {
		MainActivity activity = startReady();
		activity.findViewById(R.id.instrumentButton).performClick();
		shadowOf(activity.soundPool).notifyResourceLoaded(R.raw.d_x, true);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		// Zelda's Lullaby has no recording on instrument 1: the code skips playback and dialog
		play(activity, 3, 4, 2, 3, 4, 2);
		assertNull(activity.musicPlayer);
		assertEquals(2, ShadowDialog.getShownDialogs().size()); // the two loading dialogs
		assertEquals("", activity.lastMelody);
		assertTrue(activity.acceptsTouches);
	}

	@Test
	public void hiddenSongShowsItsTextAndHidesTheImageAndAdStrip() {
		MainActivity activity = startReady();
		play(activity, 4, 4, 4, 1, 1, 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.terriblefateads), songText(dialog));
		assertEquals(View.INVISIBLE, dialog.findViewById(R.id.imageViewSolfeo).getVisibility());
		assertEquals(View.INVISIBLE, activity.adContainer.getVisibility());
		assertEquals(View.INVISIBLE, activity.adSeparator.getVisibility());
	}

	@Test
	public void withRecognitionOffNothingIsRecorded() {
		MainActivity activity = startReady();
		MainActivity.songRecognition = false;
		play(activity, 2, 5, 1, 2, 5, 1);
		assertEquals("", activity.lastMelody);
		// Only one dialog has been shown, so the six notes opened no song dialog.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void aSongMatchesOnlyWhenComplete() {
		MainActivity activity = startReady();
		// These four notes start the Serenade of Water, so no song dialog is added yet and the
		// melody keeps growing; the fifth note completes the match.
		play(activity, 5, 1, 2, 2);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals("5,1,2,2,", activity.lastMelody);
		play(activity, 3);
		assertEquals("You played the Serenade of Water!", songText(ShadowDialog.getLatestDialog()));
		assertEquals(R.raw.oc_8c, shadowOf(activity.musicPlayer).getSourceResId());
	}
}
