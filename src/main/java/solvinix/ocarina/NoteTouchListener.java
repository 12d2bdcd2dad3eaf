/*
 * Turns touches on five note buttons and four tone buttons into sound, and recognizes melodies
 * played with the notes. A note press starts a SoundPool stream through a new VolumeFader added to
 * activity.history, fades the faders of other sounds and appends the note's number to
 * activity.lastMelody. Releasing the note fades the faders of that sound. Tone buttons set
 * activity.playbackRate and retune the streams of faders whose started flag is false, and a tone
 * can stay latched until a note is released. When lastMelody contains one of
 * activity.melodyPatterns, checkSequence may start a MediaPlayer recording, shows a dialog naming
 * the song, fades everything, restores all buttons and clears acceptsTouches. All shared state
 * lives on the MainActivity passed to the constructor.
 */
package solvinix.ocarina;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Keeps no state of its own besides the activity reference. It switches on the view id, so one
 * instance can serve any of the nine buttons.
 */
public final class NoteTouchListener implements View.OnTouchListener {
   /**
    * Every shared value is read and written through this reference: the fader history, soundPool,
    * playbackRate, toneLatched, acceptsTouches, lastMelody and musicPlayer.
    */
   MainActivity activity; 
	/**
    * Creates a new instance of NoteTouchListener.
    */
   public NoteTouchListener(MainActivity activity) {
   	// The reference is stored as given. A null activity makes the first touch fail when
   	// acceptsTouches is read.
   	this.activity = activity; 
   }

	/**
	 * Only ACTION_DOWN and ACTION_UP are handled. Other actions, unknown views, and any touch
	 * while acceptsTouches is false return false.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		  
		// Stays false for any action or view id not matched below, and that is what onTouch then
		// returns.
		boolean handled = false;
		
		int action = 0;
		// The view id picks the branch. The action is read here and read again in each note
		// branch, while the tone branches use this first reading.
		int id = v.getId();			
		action = event.getAction();
		
		// While acceptsTouches is false, no sound, alpha change or recording happens.
		if (!activity.acceptsTouches) {
			return false;
		}
		
		// Returning true for ACTION_DOWN consumes the event, so the rest of the gesture, including
		// ACTION_UP, is delivered to this listener.
		switch (id)
		{
		
		//Notes buttons
		case R.id.ImageView01:
		action = event.getAction();
			// A press dims the button to alpha 0.2 and records 4. ImageView02 to ImageView05
			// record 3, 2, 1 and 5 in that order, so the numbers stored in lastMelody are not the
			// button numbers.
			if (action == MotionEvent.ACTION_DOWN)
			{
				playSound(v, activity.soundIdX); 
				setAlpha(v, 0.2f);
				// This runs after playSound, so the new fader already has soundId == soundIdX
				// and is spared. Every other sound starts fading.
				stopSoundsExcept(v, activity.soundIdX); 
				
				// This call may trigger a song match. A match clears acceptsTouches and restores
				// every button before this case returns, so the release of this same press is then
				// ignored, but nothing stays dimmed or sounding.
				recordSequence(4);
				handled = true;
			}
			else if(event.getAction() == MotionEvent.ACTION_UP)
			{
				setAlpha(v, 1.00f);
				// Fades every fader with this sound id, including faders left from earlier presses
				// of the same note, because stopSoundsExcept spares those.
				stopSoundsOf(v, activity.soundIdX); 
				// When toneLatched is set, a tone button was released while a note sounded. Releasing
				// the note is what restores the tone buttons and rate 1.
				if (activity.toneLatched)
					resetFourButtons();
				handled = true;
			}
			break;
		case R.id.ImageView02:
		action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN)
			{
				setAlpha(v, 0.2f);
				playSound(v, activity.soundIdZ);
				// Same order as the first note: playSound has already set the new fader's soundId
				// when stopSoundsExcept compares against it.
				stopSoundsExcept(v, activity.soundIdZ);
				recordSequence(3);
				handled = true;
			}
			else if(action == MotionEvent.ACTION_UP)
			{
				setAlpha(v,1.00f);				
				stopSoundsOf(v, activity.soundIdZ);
				if (activity.toneLatched)
					resetFourButtons();
				handled = true;
			}
			break;	
		case R.id.ImageView03:
			action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN)
			{
				setAlpha(v,0.2f);
				playSound(v, activity.soundIdW);
				stopSoundsExcept(v, activity.soundIdW);
				recordSequence(2);
				handled = true;
			}
			else if(action == MotionEvent.ACTION_UP)
			{
				setAlpha(v,1.00f); 
				stopSoundsOf(v, activity.soundIdW);
				if (activity.toneLatched)
					resetFourButtons();
				handled = true;
			} 
			break;
		case R.id.ImageView04:
			action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN)
			{
				setAlpha(v,0.2f);
				playSound(v, activity.soundIdY);
				stopSoundsExcept(v, activity.soundIdY);
				recordSequence(1);
				handled = true;
			}
			else if(action == MotionEvent.ACTION_UP)
			{
				setAlpha(v,1.00f);
				stopSoundsOf(v, activity.soundIdY);
				if (activity.toneLatched)
					resetFourButtons();
				handled = true;
			}
			break;
		case R.id.ImageView05:
			action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN)
			{
				setAlpha(v,0.2f);
				playSound(v, activity.soundIdA);
				stopSoundsExcept(v, activity.soundIdA);
				// ImageView05 is the only note whose recorded number, 5, matches its button
				// number.
				recordSequence(5);
				handled = true;
			}
			else if(action == MotionEvent.ACTION_UP)
			{
				setAlpha(v,1.00f);  
				stopSoundsOf(v, activity.soundIdA);
				if (activity.toneLatched)
					resetFourButtons();
				handled = true;
			}
			break;
		
		//Tones buttons
		case R.id.ImageView06:
			// Tone branches compare against the action read before the switch. A press dims the
			// button and applies its rate to streams that are already playing.
			if (action == MotionEvent.ACTION_DOWN)
			{
				// A tone latched by an earlier press is cleared first, so its button turns opaque
				// again and only this button stays dimmed.
				if (activity.toneLatched) 	resetFourButtons();
				setAlpha(v,0.2f);
				// ImageView06 to ImageView09 use pitch1Factor, pitch3Factor, pitch4Factor and
				// pitch2Factor, in that order.
				setPlaybackRate(MainActivity.pitch1Factor);
				handled = true;
			}
			else if(action == MotionEvent.ACTION_UP)
			{	
				// When no fader is active, or pitchVaries is set, release restores the rate at
				// once. Otherwise toneLatched is set: the button stays dimmed and the rate is held
				// until a note release or the next tone press.
				if ((!isAnySoundPlaying()) || (MainActivity.pitchVaries)) {
					setAlpha(v,1.00f);
					setPlaybackRate(1);
				} else
					activity.toneLatched = true;
				handled = true;
			}
			break;
		case R.id.ImageView07:
			// Worked order: press a note, then press and release this tone while the note's fader
			// is active. toneLatched becomes true and the rate stays at pitch3Factor. Releasing
			// the note then calls resetFourButtons, and the rate returns to 1.
			if (action == MotionEvent.ACTION_DOWN)
			{
				if (activity.toneLatched) resetFourButtons();
				setAlpha(v,0.2f);
				setPlaybackRate(MainActivity.pitch3Factor);
				handled = true;
			}
			else if(action == MotionEvent.ACTION_UP)
			{				
				if ((!isAnySoundPlaying()) || (MainActivity.pitchVaries)) {
					setAlpha(v,1.00f);
					setPlaybackRate(1);
				} else
					activity.toneLatched = true;
				handled = true;
			}
			break;
		case R.id.ImageView08:
			if (action == MotionEvent.ACTION_DOWN)
			{
				if (activity.toneLatched) resetFourButtons();
				setAlpha(v,0.2f);
				setPlaybackRate(MainActivity.pitch4Factor); 
				handled = true;
			}
			else if(action == MotionEvent.ACTION_UP)
			{	
				if ((!isAnySoundPlaying()) || (MainActivity.pitchVaries)) {
					setAlpha(v,1.00f);
					setPlaybackRate(1);
				} else
					activity.toneLatched = true;
				handled = true;
			}
			break;
		case R.id.ImageView09:
			if (action == MotionEvent.ACTION_DOWN)
			{
				if (activity.toneLatched) resetFourButtons();
				setAlpha(v,0.2f);
				setPlaybackRate(MainActivity.pitch2Factor);
				handled = true;
			}
			else if(action == MotionEvent.ACTION_UP)
			{
				if ((!isAnySoundPlaying()) || (MainActivity.pitchVaries)) {
					setAlpha(v,1.00f);
					setPlaybackRate(1);
				} else
					activity.toneLatched = true;
				handled = true;
			}
			break;
		default:
		}
		
		// An unmatched view id falls through the empty default and returns false.
		return handled;
	} 
	  	  
	/**
	 * Each press adds a new fader to activity.history, even when activity.loaded is false and
	 * nothing is played.
	 */
	private void playSound (View v, int soundID) {		
		// Each fader is added to history, and this file only ever adds to it. The loops below walk
		// every entry history holds.
		VolumeFader fader = new VolumeFader(activity);
		activity.history.add(fader);
		
		
		// Raises the fade step to at least 0.05 when the fader starts with a smaller value. A
		// larger value is left as it is.
		if (fader.fadeStep < .05f) 
			fader.fadeStep = .05f;		
		
		
		// A stream is started only while activity.loaded is true and this fader is not yet
		// active.
		if (fader.activity.loaded)
		if (!fader.active)
		{			
			// stopSoundsExcept and stopSoundsOf match on soundId to find a sound's streams.
			fader.soundId = soundID;		
			fader.volume = 1f;	
			// Both channels play at full volume, with priority 1 and no loop. The rate is
			// activity.playbackRate, so a tone button held before the press already applies.
			fader.streamId = fader.activity.soundPool.play(soundID, fader.volume, fader.volume, 1, 0, fader.activity.playbackRate);
			// The returned stream id is what setPlaybackRate later passes to setRate for this
			// fader.
			System.out.println("DEB - Playing sound with streamID: " + fader.streamId);
			// active marks the fader as sounding. isAnySoundPlaying reads this flag to decide
			// whether a tone release latches.
			fader.active = true;			
		}
		
	}
	
	/**
	 * Fades every non-null fader whose soundId differs from n. Faders that share n, old or new,
	 * keep sounding until stopSoundsOf runs for n on release.
	 */
	private void stopSoundsExcept (View v, int n) 
	{
		for (int x=0;x<activity.history.size();x++)
		{
			// The size checks repeat the loop condition. startFade is called on each visit
			// whatever state the fader is in.
			if ((activity.history.size() > 0) && (x < activity.history.size())) {			
				VolumeFader fader = activity.history.get(x);
				if(fader != null) {					
					if (fader.soundId != n) {						
								fader.startFade();								
					}
				} else continue;
			}
		}
	}

	
	/**
	 * The view argument is not used, and checkSequence passes null. Entries are used with
	 * no null check.
	 */
	private void stopAllSounds (View v) {
		// Starts the fade of every entry by index, whatever its soundId.
		for (int x=0;x<activity.history.size();x++)
		{	
			activity.history.get(x).startFade();			
		}
	}
	
	/**
	 * Counterpart of stopSoundsExcept. It fades only non-null faders whose soundId equals n, so
	 * releasing one note leaves the other notes' faders alone.
	 */
	private void stopSoundsOf (View v, int n) 
	{
		for (int x=0;x<activity.history.size();x++)
		{
			if ((activity.history.size() > 0) && (x < activity.history.size())) {			
				VolumeFader fader = activity.history.get(x);
				if (fader != null) {
					if (fader.soundId == n) {						
								fader.startFade();							
					}
				} else continue;
			}
		}
	}
	
	/**
	 * playbackRate is stored first, so streams started later use the same rate.
	 */
	private void setPlaybackRate (float f) {
		activity.playbackRate = f;
		// Only faders with started false are retuned, and faders with it set keep their earlier
		// rate. Null entries are skipped.
		for (int i=0;i<activity.history.size();i++)
		{
			VolumeFader fader = activity.history.get(i);
			if (fader != null) {			
				if (!fader.started) {
					System.out.println("DEB - Cambiando frecuencia de: " + fader.streamId);
					activity.soundPool.setRate(fader.streamId, f);
				}
			}
		}

		
	}
	
	/**
	 * Sets a view's opacity. From Honeycomb on it uses View.setAlpha. Before that it uses a
	 * zero-length AlphaAnimation whose fillAfter keeps the value once the animation ends. 0.2 dims
	 * a button and 1.0 restores it.
	 */
	private static void setAlpha (final View v, float f) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			v.setAlpha(f);
		} else {
			// Start and end are both f, so no transition is visible. A later call replaces this
			// animation with one for the new value.
			AlphaAnimation alphaAnim= new AlphaAnimation(f, f);
			alphaAnim.setDuration(0);
			alphaAnim.setFillAfter(true);
			v.startAnimation(alphaAnim);
		}
	}
	
	/**
	 * Returns true when at least one non-null fader in history has active set. An empty history
	 * gives false, so a tone release then restores the rate at once.
	 */
	private boolean isAnySoundPlaying () {
		boolean isPlaying = false;
		
		for (int i = 0; i < activity.history.size(); i++) {
			VolumeFader vf = activity.history.get(i);
			if (vf != null) {
				if (vf.active) isPlaying = true;
			}
		}
				
		return isPlaying;
	}
	
	/**
	 * Each of the four tone buttons is made opaque again and the rate is set to 1. Clearing
	 * toneLatched ends any latched tone.
	 */
	private void resetFourButtons() {
        // Looks up each tone button through the activity on every call. setPlaybackRate(1) runs
        // once per pass, four times in all, each time writing rate 1 to playbackRate and to the
        // same eligible streams.
        for (int i=0; i<4; i++) {
                View v = null;
                if (i==0) v = activity.findViewById(R.id.ImageView06);
                if (i==1) v = activity.findViewById(R.id.ImageView07);
                if (i==2) v = activity.findViewById(R.id.ImageView08);
                if (i==3) v = activity.findViewById(R.id.ImageView09);
                
                setAlpha(v,1.00f);
                setPlaybackRate(1);
        } 
        activity.toneLatched = false;
    }

    /**
     * Restores all nine buttons: the five notes here, then the four tones through
     * resetFourButtons, which also sets the rate to 1 and clears toneLatched.
     */
    private void resetAllButtons() {                               
            View v = activity.findViewById(R.id.ImageView01);
            setAlpha(v,1.00f);
            
            v = activity.findViewById(R.id.ImageView02);
            setAlpha(v,1.00f);
            
            v = activity.findViewById(R.id.ImageView03);
            setAlpha(v,1.00f);
            
            v = activity.findViewById(R.id.ImageView04);
            setAlpha(v,1.00f); 
            
            v = activity.findViewById(R.id.ImageView05);       
            setAlpha(v,1.00f);
            
            resetFourButtons();            
    }
	
    /**
     * Records only while MainActivity.songRecognition is set. Otherwise presses leave lastMelody
     * unchanged and no song can match.
     */
    private void recordSequence(int noteid) {
    	if (MainActivity.songRecognition) {
    	
			// Each press adds two characters. After 100 presses the string holds 200 characters
			// and the next press makes it 202. The press after that finds more than 200, empties
			// the string and starts again with one entry, so it never exceeds 202 characters.
			if (activity.lastMelody.length() > 200) activity.lastMelody = ""; 
			
			// Example: "1,2," followed by a press of ImageView03, which records 2, becomes
			// "1,2,2,".
			activity.lastMelody += noteid + ",";
			
			// A true result means some pattern matched, whether or not a dialog opened. The melody
			// is emptied so the same notes cannot match again on the next press.
			if (checkSequence()) {
				activity.lastMelody = "";
			}
    	}
    }
    
    // Instruments without a recording of a recognized song skip playback and the dialog
    private boolean checkSequence() {
		// Becomes true on any match, and it decides whether recordSequence clears the melody.
		boolean terminate = false;
				
		// Each pattern is tested in index order as a substring of the whole melody. The loop goes
		// on after a match, so a melody that holds two patterns runs both branches in one call.
		for (int j = 0 ; j < activity.melodyPatterns.length ; j++) {
			if (activity.lastMelody.contains(activity.melodyPatterns[j])) {
				// The pattern index selects the song, and instrumentIndex 0 to 4 selects which set
				// of raw recordings is used.
				switch (j) {
				case 0:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_0c);
						// continue resumes the pattern loop. For these instruments, neither the
						// dialog nor the sound and button reset below runs for this pattern, yet
						// terminate still makes the caller clear the melody.
						if ((activity.instrumentIndex == 1) || (activity.instrumentIndex == 2) || (activity.instrumentIndex == 3))
								 { terminate = true; continue; }
						if (activity.instrumentIndex == 4)
								 activity.musicPlayer = MediaPlayer.create(activity, R.raw.h_0c);
						// MediaPlayer.create returns null when the resource cannot be prepared,
						// and start is then skipped.
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 						
					} catch (Exception e) { break; }											
					break;
				// Song 1 has a recording for every instrument from 0 to 4. Songs 3, 5 and 13 are
				// the same.
				case 1:
				try {
					if ((activity.instrumentIndex == 0))
						 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_1c);
					if ((activity.instrumentIndex == 1))
						 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_1c);
					if ((activity.instrumentIndex == 2))
						 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_1c);
					if ((activity.instrumentIndex == 3))
						 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_1c);				
					if ((activity.instrumentIndex == 4))
						 activity.musicPlayer = MediaPlayer.create(activity, R.raw.h_1c);				
					if (activity.musicPlayer != null) activity.musicPlayer.start();				
				} catch (Exception e) { break; }	
					break;
				case 2:
					try {
						if ((activity.instrumentIndex == 0))
						 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_2c);
						if ((activity.instrumentIndex == 1) || (activity.instrumentIndex == 2) || (activity.instrumentIndex == 3))
								 { terminate = true; continue; }
						if (activity.instrumentIndex == 4)				
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.h_2c);	
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 						
					} catch (Exception e) { break; }	
					break;
				case 3:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_3c);
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_3c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_3c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_3c);				
						if ((activity.instrumentIndex == 4))				
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.h_3c);	
						if (activity.musicPlayer != null) activity.musicPlayer.start();		
					} catch (Exception e) { break; }	
					break;
				case 4:
					try {
						if ((activity.instrumentIndex == 0))
						 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_4c);	
						if ((activity.instrumentIndex == 1) || (activity.instrumentIndex == 2) || (activity.instrumentIndex == 3))
								 { terminate = true; continue; }
						if (activity.instrumentIndex == 4)				
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.h_4c);	
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 						
					} catch (Exception e) { break; }	
					break;
				case 5:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_5c);
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_5c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_5c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_5c);				
						if ((activity.instrumentIndex == 4))				
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.h_5c);	
						if (activity.musicPlayer != null) activity.musicPlayer.start();
					} catch (Exception e) { break; }	
					break;				
				// For songs 6, 7, 8, 10, 11 and 12 only instrument 0 plays. Instruments 1 to 4
				// take the continue path.
				case 6:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_9c);
						if ((activity.instrumentIndex == 1) || (activity.instrumentIndex == 2) || (activity.instrumentIndex == 3))
								 { terminate = true; continue; }
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start();
					} catch (Exception e) { break; }	
					break;
				case 7:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_7c);
						if ((activity.instrumentIndex == 1) || (activity.instrumentIndex == 2) || (activity.instrumentIndex == 3))
								 { terminate = true; continue; }
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start();
					} catch (Exception e) { break; }	
					break;
				case 8:
					try {
						if ((activity.instrumentIndex == 0))				
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_8c);				
						if ((activity.instrumentIndex == 1) || (activity.instrumentIndex == 2) || (activity.instrumentIndex == 3))
								 { terminate = true; continue; }
						if ((activity.instrumentIndex == 4))				
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start();
					} catch (Exception e) { break; }	
					break;
				case 10:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_10c);
						if ((activity.instrumentIndex == 1) || (activity.instrumentIndex == 2) || (activity.instrumentIndex == 3))
								 { terminate = true; continue; }
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start();
					} catch (Exception e) { break; }	
					break;
				case 11:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_11c);						
						if ((activity.instrumentIndex == 1) || (activity.instrumentIndex == 2) || (activity.instrumentIndex == 3))
								 { terminate = true; continue; }
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start();
					} catch (Exception e) { break; }	
					break;
				case 12:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_12c);
						if ((activity.instrumentIndex == 1) || (activity.instrumentIndex == 2) || (activity.instrumentIndex == 3))
								 { terminate = true; continue; }
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 						
					} catch (Exception e) { break; }	
					break;
				case 13:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_13c);						
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_13c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_13c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_13c);			
						if ((activity.instrumentIndex == 4))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.h_13c);	
						if (activity.musicPlayer != null) activity.musicPlayer.start();
					} catch (Exception e) { break; }	
					break;
				// For songs 14 to 21, instruments 0 to 3 have recordings and instrument 4 takes
				// the continue path.
				case 14:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_14c);
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_14c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_14c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_14c);				
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 								
					} catch (Exception e) { break; }	
					break;
				case 15:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_15c);
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_15c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_15c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_15c);				
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 	
					} catch (Exception e) { break; }	
					break;
				case 16:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_16c);
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_16c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_16c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_16c);				
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 	
					} catch (Exception e) { break; }	
					break;
				case 17:
					try {						
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_17c);
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_17c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_17c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_17c);				
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 	
					} catch (Exception e) { break; }	
					break;
				case 18:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_18c);
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_18c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_18c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_18c);				
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 	
					} catch (Exception e) { break; }	
					break;
				case 19:
					try {						
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_19c);
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_19c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_19c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_19c);				
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 	
					} catch (Exception e) { break; }	
					break;
				case 20:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_20c);
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_20c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_20c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_20c);				
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 	
					} catch (Exception e) { break; }	
					break;
				case 21:
					try {
						if ((activity.instrumentIndex == 0))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.oc_21c);
						if ((activity.instrumentIndex == 1))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.d_21c);
						if ((activity.instrumentIndex == 2))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.g_21c);
						if ((activity.instrumentIndex == 3))
							 activity.musicPlayer = MediaPlayer.create(activity, R.raw.z_21c);				
						if ((activity.instrumentIndex == 4))
							 { terminate = true; continue; }
						if (activity.musicPlayer != null) activity.musicPlayer.start(); 	
					} catch (Exception e) { break; }	
					break;
				}				
				
				// The dialog is built on MainActivity.appContext with no title bar and the
				// dialog_song layout. The three views looked up here are filled and sized below.
				final Dialog dialog = new Dialog(MainActivity.appContext);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_song);
				
				TextView textViewText = dialog.findViewById(R.id.textViewSong);
				ImageView imageViewSolfeo = dialog.findViewById(R.id.imageViewSolfeo);
				RelativeLayout relativeDialog = dialog.findViewById(R.id.relativeDialog);

				
				// For each song, a Japanese default locale puts the coloured song name first,
				// followed by youplayed. Other locales put youplayed or youplayedthe first and end
				// with the name and an exclamation mark. Html.fromHtml turns the font tags into
				// coloured text.
				switch (j) {
		        	case 0:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"blue\">"+ activity.getString(R.string.song0)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayed)+" <font color=\"blue\">"+activity.getString(R.string.song0)+"</font>!"));
						break;
		        	case 1:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#FF4000\">"+ activity.getString(R.string.song1)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayed)+" <font color=\"#FF4000\">"+activity.getString(R.string.song1)+"</font>!"));
						break;
		        	case 2:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#FF4000\">"+ activity.getString(R.string.song2)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"yellow\">"+activity.getString(R.string.song2)+"</font>!"));
						break;
		        	case 3:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#0080FF\">"+ activity.getString(R.string.song3)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"#0080FF\">"+activity.getString(R.string.song3)+"</font>!"));
						break;
		        	case 4:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#2FD03C\">"+ activity.getString(R.string.song4)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayed)+" <font color=\"#2FD03C\">"+activity.getString(R.string.song4)+"</font>!"));
						break;
		        	case 5:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#B98EB8\">"+ activity.getString(R.string.song5)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"#B98EB8\">"+activity.getString(R.string.song5)+"</font>!"));
						break;
		        	case 6:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"green\">"+ activity.getString(R.string.song6)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"green\">"+activity.getString(R.string.song6)+"</font>!"));
						break;
		        	case 7:
						if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#0080FF\">"+ activity.getString(R.string.song7)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"#0080FF\">"+activity.getString(R.string.song7)+"</font>!"));
						break;
		        	case 8:
						if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"blue\">"+ activity.getString(R.string.song8)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"blue\">"+activity.getString(R.string.song8)+"</font>!"));
						break;
					case 10:
						if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"red\">"+ activity.getString(R.string.song10)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"red\">"+activity.getString(R.string.song10)+"</font>!"));
						break;
					case 11:
						if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"yellow\">"+ activity.getString(R.string.song11)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"yellow\">"+activity.getString(R.string.song11)+"</font>!"));
						break;
					case 12:
						if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#B98EB8\">"+ activity.getString(R.string.song12)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"#B98EB8\">"+activity.getString(R.string.song12)+"</font>!"));
						break;
					case 13:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#FF4000\">"+ activity.getString(R.string.song13)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"#FF4000\">"+activity.getString(R.string.song13)+"</font>!"));
		        		break;
		        	case 14:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"yellow\">"+ activity.getString(R.string.song14)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"yellow\">"+activity.getString(R.string.song14)+"</font>!"));
						break;
		        	case 15:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#0080FF\">"+ activity.getString(R.string.song15)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"#0080FF\">"+activity.getString(R.string.song15)+"</font>!"));
						break;
		        	case 16:
						if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#0080FF\">"+ activity.getString(R.string.song16)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"#0080FF\">"+activity.getString(R.string.song16)+"</font>!"));
						break;
		        	case 17:
						if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"yellow\">"+ activity.getString(R.string.song17)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"yellow\">"+activity.getString(R.string.song17)+"</font>!"));
		        		break;
		        	case 18:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"green\">"+ activity.getString(R.string.song18)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"green\">"+activity.getString(R.string.song18)+"</font>!"));
						break;
		        	case 19:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#FF4000\">"+ activity.getString(R.string.song19)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"#FF4000\">"+activity.getString(R.string.song19)+"</font>!"));
						break;
		        	case 20:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"blue\">"+ activity.getString(R.string.song20)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"blue\">"+activity.getString(R.string.song20)+"</font>!"));
		        		break;
		        	case 21:
		        		if (Locale.getDefault().getLanguage().equals("ja"))
		        			textViewText.setText(Html.fromHtml("<font color=\"#B98EB8\">"+ activity.getString(R.string.song21)+"</font> "+activity.getString(R.string.youplayed)));
		        		else
		        			textViewText.setText(Html.fromHtml(activity.getString(R.string.youplayedthe)+" <font color=\"#B98EB8\">"+activity.getString(R.string.song21)+"</font>!"));
		        		break;
		        	// Pattern 22 has no branch in the audio switch above, so no recording is
		        	// created for it. Its dialog hides imageViewSolfeo, and the ad container and
		        	// separator if they exist, and shows the terriblefateads text.
		        	case 22:
		        		imageViewSolfeo.setVisibility(View.INVISIBLE);
		        		if (activity.adContainer != null)
							activity.adContainer.setVisibility(View.INVISIBLE);
						if (activity.adSeparator != null)
							activity.adSeparator.setVisibility(View.INVISIBLE);
		        		textViewText.setText(Html.fromHtml("<font color=\"#B98EB8\">"+ activity.getString(R.string.terriblefateads)+"</font>"));
						break;
		        	default:
		        	}
				
				// With UNSPECIFIED each view reports its natural size with no width limit.
				textViewText.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
				imageViewSolfeo.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

		        // Both widths come from the unconstrained measure above, so a long song name
		        // widens the dialog.
		        final int w1 = imageViewSolfeo.getMeasuredWidth();
		        final int w2 = textViewText.getMeasuredWidth();

		        // Asks the dialog's root layout to redraw before show, after show and again after
		        // the resize.
		        relativeDialog.invalidate();
				
				dialog.show();
				
				relativeDialog.invalidate();

				// The window width is the sum of the two natural widths, so 240 + 360 gives 600
				// pixels, and the height wraps the content. It is applied once the dialog has been
				// shown.
				dialog.getWindow().setLayout(w1+w2, WindowManager.LayoutParams.WRAP_CONTENT);
				
				relativeDialog.invalidate();
				
				// The dismiss listener and the completion listener below both receive this
				// listener instance.
				dialog.setOnDismissListener(new DismissListener(this));
				
				// From here onTouch returns false straight away, so every note and tone button
				// stays inert until acceptsTouches is set true again.
				activity.acceptsTouches = false;
				
				// Fades every fader and restores all nine buttons, the rate and the latch. Notes
				// or tones held when the song matched stop sounding, and no button stays dimmed
				// while touches are ignored.
				stopAllSounds(null);
				resetAllButtons();
				
				// A completion listener is attached only when a player exists. It is set after
				// start has already been called above.
				if (activity.musicPlayer != null) {
					activity.musicPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
				}	
				// Marks the match so the caller empties lastMelody once the pattern loop ends.
				terminate = true;
			}
		}   
		
    	// False only when no pattern was found anywhere in the melody.
    	return terminate;
	}

}
