/*
 * Starts the game on Android and answers its menu. onCreate stores the defaults from both
 * preference XML files, wraps the default shared preferences as the game's Settings, and registers
 * the activity as the ActionResolver and as a menu listener before starting the game. Each menu
 * handler either starts another activity or builds a dialog, always through runOnUiThread. Dialog
 * clicks run on the UI thread and chain into further dialogs: a record is first picked, then
 * selected, renamed or deleted. onDestroy unregisters the listener, so after a re-create only the
 * live activity answers clicks.
 */
package com.ixrolix.playdrums;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidPreferences;
import com.brimemex.pocketdrums.R;
import com.ixrolix.playdrums.listeners.ListenersHolder;
import com.ixrolix.playdrums.listeners.MenuButtonClickListener;

import java.util.List;

/**
 * The Android start. Menu clicks arrive on the game thread, so UI work goes through
 * runOnUiThread.
 */
public class MainActivity extends AndroidApplication implements ActionResolver,
		MenuButtonClickListener {

	/**
	 * Nothing is ever bought here, so ads stay on.
	 */
	public static boolean showAds = true;
	public static boolean billingSupported = false;
	public static String itemid = "remove_ads";
	private static final String[] KITS = { "Rock", "Jazz" };

	private ProgressDialog loading;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With readAgain true, any key still unset gets its default written, so Settings finds a
		// stored string such as "1.0" for volume instead of falling back to its own default.
		// Stored values are kept.
		PreferenceManager.setDefaultValues(this, R.xml.settings_preference, true);
		PreferenceManager.setDefaultValues(this, R.xml.metronome_preference, true);
		// The game reads this same store that the settings screens edit, so their changes reach
		// SettingsHolder.current without another step.
		SettingsHolder.current = new PreferencesSettings(new AndroidPreferences(
				PreferenceManager.getDefaultSharedPreferences(this)));
		// Both registrations must come before initialize, because the game may call the resolver
		// or fire menu events once it runs.
		ActionsHolder.instance.actionResolver = this;
		ListenersHolder.instance.menuButtonClickListeners.add(this);
		initialize(new PlayDrums(), new AndroidApplicationConfiguration());
	}

	@Override
	protected void onDestroy() {
		// Without this removal the destroyed activity would stay in the static list and open
		// dialogs on a dead window beside the new activity's.
		ListenersHolder.instance.menuButtonClickListeners.remove(this);
		super.onDestroy();
	}

	public void showLoading(final String text) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Only the latest dialog is kept. A hideLoading posted after this runs after it,
				// because both go through the UI thread's queue in order.
				loading = ProgressDialog.show(MainActivity.this, null, text);
			}
		});
	}

	public void hideLoading() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Guards a hide that arrives before any show.
				if (loading != null) {
					loading.dismiss();
				}
			}
		});
	}

	private void start(final Intent intent) {
		runOnUiThread(new Runnable() {
			public void run() {
				startActivity(intent);
			}
		});
	}

	public void settingsButtonClicked() {
		start(new Intent(this, SettingsActivity.class));
	}

	public void metronomeButtonClicked() {
		start(new Intent(this, MetronomeSettings.class));
	}

	public void kitsButtonClicked() {
		runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(MainActivity.this).setTitle("Kits")
						.setItems(KITS, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The choice is saved under "kit", the key PreferencesSettings.kit
								// reads, and commit writes it before the kit loads. which indexes
								// KITS, so 1 means Jazz.
								PreferenceManager.getDefaultSharedPreferences(MainActivity.this)
										.edit().putString("kit", KITS[which]).commit();
								SoundsPlayer.instance.loadKit(KITS[which]);
							}
						}).show();
			}
		});
	}

	public void videosButtonClicked() {
		start(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.videos_url))));
	}

	public void ipodButtonClicked() {
		// The system picks the app that handles the music category.
		start(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC));
	}

	public void recordButtonClicked() {
	}

	public void loopButtonClicked() {
	}

	public void playStopButtonClicked() {
	}

	public void openButtonClicked() {
		// The records are read on the calling thread, and the final list is captured so that which
		// in the dialog indexes the same list as names.
		final List<Record> records = RecordHelper.getRecordings();
		runOnUiThread(new Runnable() {
			public void run() {
				// An empty list gives a toast and no dialog.
				if (records.isEmpty()) {
					Toast.makeText(MainActivity.this, "No records", Toast.LENGTH_SHORT).show();
					return;
				}
				String[] names = new String[records.size()];
				for (int i = 0; i < names.length; i++) {
					names[i] = records.get(i).name;
				}
				new AlertDialog.Builder(MainActivity.this).setTitle("Records")
						.setItems(names, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								showRecord(records.get(which));
							}
						}).show();
			}
		});
	}

	private void showRecord(final Record record) {
		String[] actions = { "Select", "Rename", "Delete" };
		// showRecord runs inside a dialog click, already on the UI thread, so it needs no
		// runOnUiThread. Item 0 selects, 1 renames, and any other index deletes.
		new AlertDialog.Builder(this).setTitle(record.name)
				.setItems(actions, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							PlayDrums.selectedRecord = record;
						} else if (which == 1) {
							rename(record);
						} else {
							RecordHelper.delete(record);
						}
					}
				}).show();
	}

	private void rename(final Record record) {
		final EditText name = new EditText(this);
		name.setText(record.name);
		new AlertDialog.Builder(this).setTitle("Rename").setView(name)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The name changes in memory first, and editName then writes the record
						// with it. Cancel only closes the dialog.
						record.name = name.getText().toString();
						RecordHelper.editName(record);
					}
				}).setNegativeButton("Cancel", null).show();
	}
}
