/*
 * Runs MainActivity under Robolectric, with Android graphics shadowed and libGDX natives off. Menu
 * events are fired through ListenersHolder, as the game fires them. The activity handles each
 * click through runOnUiThread, so the helpers idle the main looper before reading the started
 * intent or the latest dialog. The tests cover the settings wiring, each screen and intent a
 * button opens, kit choice, unregistering on destroy, the record list's select, rename and delete,
 * the empty-list toast, and the loading dialog.
 */
package com.ixrolix.playdrums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.ixrolix.playdrums.listeners.ListenersHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private SharedPreferences prefs;

	@Before
	public void start() {
		// Keeps the game's start in onCreate from loading libGDX native libraries on the test JVM.
		GdxNativesLoader.disableNativesLoading = true;
		// The listener list is static and survives across tests. Clearing it leaves only the
		// activity built here.
		ListenersHolder.instance.menuButtonClickListeners.clear();
		// setup drives the activity through create, start and resume.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	private Intent started() {
		// Runs the runnable that start posted, so startActivity has been called before the intent
		// is read.
		ShadowLooper.idleMainLooper();
		return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
	}

	private AlertDialog dialog() {
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	private void choose(AlertDialog dialog, int item) {
		org.robolectric.Shadows.shadowOf(dialog).clickOnItem(item);
		// The item's listener may post more work or open the next dialog. Idling runs it before
		// the test goes on.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startSetsSettingsFromTheScreensPreferences() {
		assertSame(activity, ActionsHolder.instance.actionResolver);
		// These values come from the XML defaults that onCreate wrote.
		assertEquals("1.0", prefs.getString("volume", null));
		assertEquals("120", prefs.getString("metronomeBPS", null));
		// An edit after startup is still seen, because Settings reads the store on each call.
		prefs.edit().putString("volume", "0.4").putBoolean("leftyMode", true).commit();
		assertEquals(0.4f, SettingsHolder.current.volume(), 0f);
		assertTrue(SettingsHolder.current.leftyMode());
		assertEquals(120, SettingsHolder.current.metronomeBPM());
	}

	@Test
	public void settingsAndMetronomeButtonsOpenTheirScreens() {
		ListenersHolder.instance.fireSettingsClickEvent();
		assertEquals(SettingsActivity.class.getName(), started().getComponent().getClassName());
		ListenersHolder.instance.fireMetronomeClickEvent();
		assertEquals(MetronomeSettings.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void videosButtonViewsTheVideosPage() {
		ListenersHolder.instance.fireVideosClickEvent();
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.getString(com.brimemex.pocketdrums.R.string.videos_url),
				intent.getDataString());
	}

	@Test
	public void iPodButtonOpensTheMusicPlayer() {
		ListenersHolder.instance.fireIpodClickEvent();
		Intent intent = started();
		assertEquals(Intent.ACTION_MAIN, intent.getAction());
		assertTrue(intent.getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));
	}

	@Test
	public void choosingAKitSavesAndLoadsIt() {
		// A fresh Audio mock lets loadKit create sounds without a device.
		Audio audio = mock(Audio.class);
		when(audio.newSound(any(FileHandle.class))).thenReturn(mock(Sound.class));
		Gdx.audio = audio;
		ListenersHolder.instance.fireKitsClickEvent();
		// Item 1 is Jazz.
		choose(dialog(), 1);
		assertEquals("Jazz", SettingsHolder.current.kit());
		verify(audio).newSound(Gdx.files.internal("data/Audio/Kits/Jazz/JazzSnare.ogg"));
	}

	@Test
	public void aDestroyedActivityNoLongerAnswersMenuClicks() {
		// Destroying the first activity unregisters it, and the next setup registers the second
		// one.
		controller.pause().stop().destroy();
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListenersHolder.instance.fireKitsClickEvent();
		ShadowLooper.idleMainLooper();
		// Had the destroyed activity still listened, two dialogs would be shown.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		Context context = dialog().getContext();
		// The dialog's context may wrap the activity, so the test unwraps it until an Activity is
		// reached.
		while (!(context instanceof Activity)) {
			context = ((ContextWrapper) context).getBaseContext();
		}
		assertSame(again, context);
	}

	private Record write(String fileName, String name) {
		Record record = new Record();
		record.fileName = fileName;
		record.name = name;
		record.plays = new ArrayList<Recorder.Played>();
		// Writes a record with no plays, so the list has something to show.
		RecordHelper.writeToFile(record);
		return record;
	}

	@Test
	public void openListsRecordsToSelectRenameAndDelete() {
		write("1.xml", "First");
		write("2.xml", "Second");
		ListenersHolder.instance.fireOpenClickEvent();
		AlertDialog list = dialog();
		assertEquals(2, list.getListView().getCount());
		// The test does not assume the list's order; it finds where Second is listed.
		int second = "Second".equals(list.getListView().getItemAtPosition(1)) ? 1 : 0;

		choose(list, second);
		// Item 0 selects the record, which sets PlayDrums.selectedRecord.
		choose(dialog(), 0);
		assertEquals("2.xml", PlayDrums.selectedRecord.fileName);

		// The list dialog holds the same records, so Second can be picked again for the next
		// action.
		choose(list, second);
		choose(dialog(), 1);
		AlertDialog rename = dialog();
		((EditText) org.robolectric.Shadows.shadowOf(rename).getView()).setText("Groove & \"fill\"");
		rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("Groove & \"fill\"", RecordHelper.parseRecordXml("2.xml").name);

		choose(list, second);
		// Item 2 deletes the record, leaving only First.
		choose(dialog(), 2);
		List<Record> left = RecordHelper.getRecordings();
		assertEquals(1, left.size());
		assertEquals("First", left.get(0).name);
	}

	@Test
	public void openWithNoRecordsSaysSo() {
		ListenersHolder.instance.fireOpenClickEvent();
		ShadowLooper.idleMainLooper();
		assertEquals("No records", ShadowToast.getTextOfLatestToast());
		// An empty list ends at the toast, with no dialog shown.
		assertNull(ShadowAlertDialog.getLatestDialog());
	}

	@Test
	public void loadingIsShownWhileSavingAndHiddenAfter() {
		// Called directly, as the game would call its resolver while saving.
		activity.showLoading("Saving");
		ShadowLooper.idleMainLooper();
		android.app.Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		activity.hideLoading();
		ShadowLooper.idleMainLooper();
		assertFalse(loading.isShowing());
	}
}
