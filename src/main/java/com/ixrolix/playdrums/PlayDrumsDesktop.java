/*
 * Starts the game in a desktop window. main fills both holders, then opens an 800x480 window.
 */
package com.ixrolix.playdrums;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;

/**
 * The desktop start. Settings come from the libGDX preferences file ~/.prefs/playdrums.
 */
public class PlayDrumsDesktop {

	public static void main(String[] args) {
		SettingsHolder.current = new PreferencesSettings(new Lwjgl3Preferences("playdrums", ".prefs/"));
		// On desktop the loading text only goes to the log, and hiding does nothing.
		ActionsHolder.instance.actionResolver = new ActionResolver() {
			@Override
			public void showLoading(String text) {
				Gdx.app.log("Pocket Drums", text);
			}

			@Override
			public void hideLoading() {
			}
		};
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Pocket Drums");
		config.setWindowedMode(800, 480);
		// The Lwjgl3Application constructor runs the game loop, so both holders must be set before
		// this line.
		new Lwjgl3Application(new PlayDrums(), config);
	}
}
