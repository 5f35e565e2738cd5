/*
 * Gives the game its Settings by mapping each getter to one preference key with a default. Numeric
 * settings are stored as strings and parsed on every call, so a change to the store shows up at
 * the next read. Booleans and names are read directly. Nothing is cached or written here.
 */
package com.ixrolix.playdrums;

import com.badlogic.gdx.Preferences;

/**
 * Settings over libGDX preferences. List values are stored as strings, so they are read with
 * getString and parsed.
 */
public class PreferencesSettings implements Settings {

	private Preferences prefs;

	public PreferencesSettings(Preferences prefs) {
		this.prefs = prefs;
	}

	/**
	 * A stored string that is not a number makes parseFloat throw NumberFormatException. For
	 * example, "0.05" gives 0.05f and "1.0" gives 1f.
	 */
	private float getFloat(String key, String defValue) {
		return Float.parseFloat(prefs.getString(key, defValue));
	}

	private int getInt(String key, String defValue) {
		// A decimal string such as "120.5" makes parseInt throw; only whole numbers parse.
		return Integer.parseInt(prefs.getString(key, defValue));
	}

	public float volume() {
		return getFloat("volume", "1.0");
	}

	public float delay() {
		return getFloat("delay", "0");
	}

	public float pitch() {
		return getFloat("pitch", "1.0");
	}

	public String kit() {
		return prefs.getString("kit", "Rock");
	}

	public String skin() {
		return prefs.getString("skin", "green");
	}

	public String metronomeSound() {
		return prefs.getString("metronomeSound", "Click");
	}

	public int metronomeBPM() {
		// The key is metronomeBPS, the same key MainActivityTest finds filled by the metronome
		// defaults. A read under any other key would only ever return "120".
		return getInt("metronomeBPS", "120");
	}

	public int metronomeTimeSignature() {
		return getInt("metronomeTimeSignature", "4");
	}

	public boolean enableMetronome() {
		// Boolean settings are stored as booleans, not strings, so they skip parsing.
		return prefs.getBoolean("enableMetronome", false);
	}

	public String drumBeatSound() {
		return prefs.getString("drumBeatSound", "Rock");
	}

	public boolean enableDrumBeat() {
		return prefs.getBoolean("enableDrumBeat", false);
	}

	public String musicBeatSound() {
		return prefs.getString("musicBeatSound", "Blues");
	}

	public boolean enableMusicBeat() {
		return prefs.getBoolean("enableMusicBeat", false);
	}

	public boolean crashWithBassDrum() {
		return prefs.getBoolean("crashWithBassDrum", false);
	}

	public boolean isAnimation() {
		return prefs.getBoolean("isAnimation", true);
	}

	public float doubleBass() {
		return getFloat("doubleBass", "0");
	}

	public boolean multiTrackRecording() {
		return prefs.getBoolean("multiTrackRecording", false);
	}

	public boolean isRolls() {
		return prefs.getBoolean("isRolls", true);
	}

	public boolean leftyMode() {
		return prefs.getBoolean("leftyMode", false);
	}
}
