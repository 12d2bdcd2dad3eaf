/*
 * Keeps the app settings in static fields that any screen reads and writes directly. save turns
 * every field into text with String.valueOf. load parses the text back with Integer.parseInt or
 * Boolean.parseBoolean. Until load runs, the fields hold Java defaults, including a null customBg.
 */
package solvinix.ocarina;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static settings shared by every screen. save writes all fields as strings into the private file
 * "preferencias"; load reads them back, with the first start's defaults.
 */
public final class Preferences {
	static boolean warned;
	static int bgNumber, soundLevel, pitch1, pitch2, pitch3, pitch4;
	/**
	 * Path of the custom background image. SettingsActivity treats a length of 0 as no custom
	 * image.
	 */
	static String customBg;
	static boolean fixFrequency, songRecognition;

	public static void save(Context ctx) {
		SharedPreferences sharedPreferences = ctx.getSharedPreferences(
				"preferencias", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Each commit writes to storage before returning, so every setting is persisted in turn.
		editor.putString("st_bgNumber", String.valueOf(bgNumber)).commit();
		editor.putString("st_soundLevel", String.valueOf(soundLevel)).commit();
		editor.putString("st_warned", String.valueOf(warned)).commit();
		editor.putString("st_pitch1", String.valueOf(pitch1)).commit();
		editor.putString("st_pitch2", String.valueOf(pitch2)).commit();
		editor.putString("st_pitch3", String.valueOf(pitch3)).commit();
		editor.putString("st_pitch4", String.valueOf(pitch4)).commit();
		// A null customBg is stored as the text "null", which load later returns as a non-empty
		// path.
		editor.putString("st_custombg", String.valueOf(Preferences.customBg))
				.commit();
		editor.putString("st_fixfrequency",
				String.valueOf(Preferences.fixFrequency)).commit();
		editor.putString("st_songrecognition",
				String.valueOf(Preferences.songRecognition)).commit();
	}

	public static void load(Context ctx) {
		SharedPreferences sharedPreferences = ctx.getSharedPreferences(
				"preferencias", Context.MODE_PRIVATE);
		// Values are kept as strings, so a stored value that isn't numeric makes parseInt throw
		// NumberFormatException.
		bgNumber = Integer.parseInt(sharedPreferences.getString("st_bgNumber", "1"));
		// The default 50 gives VolumeFader a fade step of 50 * 2 / 1000 = 0.1 per tick.
		soundLevel = Integer.parseInt(sharedPreferences.getString("st_soundLevel", "50"));
		// parseBoolean is true only for "true" in any letter case; any other text reads as false.
		warned = Boolean.parseBoolean(sharedPreferences.getString("st_warned", "false"));
		// SettingsActivity adds 50 and divides by 100, so the defaults 100, 0, 30 and 70 become
		// pitch factors 1.5, 0.5, 0.8 and 1.2.
		pitch1 = Integer.parseInt(sharedPreferences.getString("st_pitch1", "100"));
		pitch2 = Integer.parseInt(sharedPreferences.getString("st_pitch2", "0"));
		pitch3 = Integer.parseInt(sharedPreferences.getString("st_pitch3", "30"));
		pitch4 = Integer.parseInt(sharedPreferences.getString("st_pitch4", "70"));
		customBg = sharedPreferences.getString("st_custombg", "");
		fixFrequency = Boolean.parseBoolean(sharedPreferences.getString("st_fixfrequency", "false"));
		songRecognition = Boolean.parseBoolean(sharedPreferences.getString("st_songrecognition", "true"));
	}
}
