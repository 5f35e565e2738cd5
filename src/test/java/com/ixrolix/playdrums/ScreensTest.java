/*
 * Builds the settings and metronome preference screens under Robolectric and checks their defaults
 * and how their controls react. On the settings screen, the Remove Ads button is clicked while
 * billing reports no support, so ads must stay on and no purchase screen may open. On the
 * metronome screen, the BPM choices and the exclusive drum and music beat switches are checked.
 */
package com.ixrolix.playdrums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void settingsScreenShowsItsPreferencesAndRemoveAdsBuysNothing() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		assertEquals("green", ((ListPreference) settings.findPreference("skin")).getValue());
		assertTrue(((CheckBoxPreference) settings.findPreference("isRolls")).isChecked());
		ListView list = settings.getListView();
		// The Remove Ads button is the first child of the RelativeLayout row that ends the
		// preference list.
		Button buy = (Button) ((RelativeLayout) list.getAdapter().getView(
				list.getAdapter().getCount() - 1, null, list)).getChildAt(0);
		assertEquals("Remove Ads", buy.getText());
		buy.performClick();
		assertFalse(buy.isEnabled());
		assertTrue(MainActivity.showAds);
		assertNull(Shadows.shadowOf(settings).getNextStartedActivity());
	}

	@Test
	public void metronomeScreenOffersBpmAndKeepsTheBeatsApart() {
		MetronomeSettings metronome = Robolectric.buildActivity(MetronomeSettings.class).setup().get();
		// The 280 entry values run from 80 to 359 inclusive, one per BPM.
		CharSequence[] bpm = ((ListPreference) metronome.findPreference("metronomeBPS")).getEntryValues();
		assertEquals(280, bpm.length);
		assertEquals("80", bpm[0]);
		assertEquals("359", bpm[279]);

		CheckBoxPreference drum = (CheckBoxPreference) metronome.findPreference("enableDrumBeat");
		CheckBoxPreference music = (CheckBoxPreference) metronome.findPreference("enableMusicBeat");
		// Checking either beat box unchecks and disables the other. Unchecking it enables the
		// other again.
		music.setChecked(true);
		drum.setChecked(true);
		assertFalse(music.isChecked());
		assertFalse(music.isEnabled());
		drum.setChecked(false);
		assertTrue(music.isEnabled());
		music.setChecked(true);
		assertFalse(drum.isChecked());
		assertFalse(drum.isEnabled());
	}
}
