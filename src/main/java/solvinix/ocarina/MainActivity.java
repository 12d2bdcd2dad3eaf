package solvinix.ocarina;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Main screen: five note buttons, four tone buttons and the buttons that open the other screens.
 * The static fields are shared with the settings and song list screens.
 */
public class MainActivity extends Activity {

	static Context appContext;
	static float pitch1Factor, pitch2Factor, pitch3Factor, pitch4Factor;
	static boolean pitchVaries, songRecognition;
	static View container;
	static ImageView backgroundView;

	/** The five samples of each instrument, in the order X, Z, W, Y, A. */
	private static final int[][] SAMPLES = {
			{ R.raw.oc_x, R.raw.oc_z, R.raw.oc_w, R.raw.oc_y, R.raw.oc_a },
			{ R.raw.d_x, R.raw.d_z, R.raw.d_w, R.raw.d_y, R.raw.d_a },
			{ R.raw.g_x, R.raw.g_z, R.raw.g_w, R.raw.g_y, R.raw.g_a },
			{ R.raw.z_x, R.raw.z_z, R.raw.z_w, R.raw.z_y, R.raw.z_a },
			{ R.raw.h_x, R.raw.h_z, R.raw.h_w, R.raw.h_y, R.raw.h_a } };

	SoundPool soundPool;
	int soundIdX, soundIdZ, soundIdW, soundIdY, soundIdA;
	ArrayList<VolumeFader> history = new ArrayList<VolumeFader>();
	float playbackRate = 1;
	boolean loaded, isReady, acceptsTouches = true, toneLatched, breakReady;
	int instrumentIndex;
	String lastMelody = "";
	/** Song patterns as lastMelody records them; index 9 has no song and never matches. */
	String[] melodyPatterns = { "3,4,2,3,4,2,", "4,3,2,4,3,2,", "1,2,3,1,2,3,",
			"2,5,1,2,5,1,", "2,1,4,2,1,4,", "5,1,4,5,1,4,", "5,4,3,2,3,2,",
			"1,5,1,5,2,1,2,1,", "5,1,2,2,3,", "0,", "5,1,5,2,1,5,",
			"3,2,2,5,3,2,1,", "4,2,4,2,3,4,", "3,2,1,3,2,1,", "1,3,4,1,3,4,",
			"4,3,4,3,5,2,5,", "5,2,3,5,2,3,2,5,", "3,4,3,2,1,3,2,",
			"2,3,2,1,2,4,3,", "2,1,5,1,2,4,", "1,5,2,1,5,2,", "2,2,5,5,1,1,",
			"4,4,4,1,1,1," };
	MediaPlayer musicPlayer;
	ProgressDialog loadingDialog;
	InterstitialAd interstitialAd;
	View adContainer, adSeparator;
	private int breakCount;
	private final Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		Preferences.load(this);
		SettingsActivity.applyLevels();

		setContentView(R.layout.main);
		container = findViewById(R.id.container);
		backgroundView = findViewById(R.id.backgroundView);
		adContainer = findViewById(R.id.adContainer);
		adSeparator = findViewById(R.id.adSeparator);
		SettingsActivity.applyBackground(this);

		NoteTouchListener touchListener = new NoteTouchListener(this);
		int[] buttons = { R.id.ImageView01, R.id.ImageView02, R.id.ImageView03,
				R.id.ImageView04, R.id.ImageView05, R.id.ImageView06,
				R.id.ImageView07, R.id.ImageView08, R.id.ImageView09 };
		for (int id : buttons)
			findViewById(id).setOnTouchListener(touchListener);
		findViewById(R.id.instrumentButton).setOnClickListener(new CounterClickListener(this));
		findViewById(R.id.settingsButton).setOnClickListener(new SettingsClickListener(this));
		findViewById(R.id.songsButton).setOnClickListener(new SongsClickListener(this));
		findViewById(R.id.shareButton).setOnClickListener(new ShareClickListener(this));

		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this));
		loadSamples();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new AdClosedListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/** Loads the current instrument's samples into the five sound ids and waits for them. */
	private void loadSamples() {
		int[] samples = SAMPLES[instrumentIndex];
		soundIdX = soundPool.load(this, samples[0], 1);
		soundIdZ = soundPool.load(this, samples[1], 1);
		soundIdW = soundPool.load(this, samples[2], 1);
		soundIdY = soundPool.load(this, samples[3], 1);
		soundIdA = soundPool.load(this, samples[4], 1);
		loadingDialog = ProgressDialog.show(this, "", getString(R.string.loading), true);
		scheduleReload();
	}

	/** Lets LoadingRunnable check the loaded flag again a little later. */
	void scheduleReload() {
		handler.postDelayed(new LoadingRunnable(this), 200);
	}

	/** Swaps in a new pool with the samples of instrumentIndex. */
	void reloadInstrument() {
		isReady = false;
		loaded = false;
		soundPool.release();
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(this));
		loadSamples();
	}

	/** Every third break makes an interstitial due. */
	void advanceBreakCounter() {
		breakCount++;
		if (breakCount == 3) {
			breakReady = true;
			breakCount = 0;
		}
	}

	void showInterstitialAd() {
		if (interstitialAd.isLoaded())
			interstitialAd.show();
	}
}
