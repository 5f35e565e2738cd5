/*
 * Shows the metronome preference screen full screen with no title bar. It fills the tempo list
 * with the values 80 to 359 and keeps the drum-beat and music-beat checkboxes from both being on.
 * onCreate registers the activity as a listener on the default shared preferences, so each change
 * to either checkbox key runs onSharedPreferenceChanged, which then updates the other box.
 */
package com.ixrolix.playdrums;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

import com.brimemex.pocketdrums.R;

public class MetronomeSettings extends PreferenceActivity implements
		OnSharedPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature and fullscreen flags are set before super.onCreate and before any
		// preferences are added, because a window feature can no longer be requested once content
		// exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT < 9) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		setDefaultKeyMode(DEFAULT_KEYS_DIALER);
		addPreferencesFromResource(R.xml.metronome_preference);

		// Builds 280 labels starting at 80: index 0 is "80" and index 279 is "359". The same
		// strings serve as both the shown entries and the stored values.
		CharSequence[] entries = new String[280];
		for (int i = 0; i < 280; i++) {
			entries[i] = String.valueOf(i + 80);
		}

		ListPreference lp = (ListPreference) findPreference("metronomeBPS");
		lp.setEntries(entries);
		lp.setEntryValues(entries);

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		String musicKey = "enableMusicBeat";
		String drumKey = "enableDrumBeat";
		CheckBoxPreference drumBeatPref = (CheckBoxPreference) findPreference(drumKey);
		CheckBoxPreference musicBeatPref = (CheckBoxPreference) findPreference(musicKey);
		// Checking music disables and clears the drum box, and unchecking music only re-enables
		// the drum box, leaving it unchecked. The drum key works the same way against the music
		// box, and any other key changes nothing.
		if (key.equals(musicKey)) {
			if (sharedPreferences.getBoolean(musicKey, false)) {
				drumBeatPref.setEnabled(false);
				drumBeatPref.setChecked(false);
			} else {
				drumBeatPref.setEnabled(true);
			}
		} else if (key.equals(drumKey)) {
			if (sharedPreferences.getBoolean(drumKey, false)) {
				musicBeatPref.setEnabled(false);
				musicBeatPref.setChecked(false);
			} else {
				musicBeatPref.setEnabled(true);
			}
		}
	}

}
