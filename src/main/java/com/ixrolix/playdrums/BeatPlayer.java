package com.ixrolix.playdrums;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.utils.Disposable;

/**
 * Loops a backing beat: a drum beat or a music beat.
 */
public class BeatPlayer implements Disposable {

	public static BeatPlayer drumIntance = new BeatPlayer();
	public static BeatPlayer musicInstance = new BeatPlayer();

	private Music music;

	/**
	 * Stops and frees what this player played before, then loops the named beat.
	 */
	public void play(String name, float volume, boolean drum) {
		dispose();
		String root = drum ? "data/Audio/Drum Beats/" : "data/Audio/Music Beats/";
		music = Gdx.audio.newMusic(Gdx.files.internal(root + name + ".ogg"));
		music.setLooping(true);
		music.setVolume(volume);
		music.play();
	}

	public void stop() {
		if (music != null) {
			music.stop();
		}
	}

	@Override
	public void dispose() {
		if (music != null) {
			music.dispose();
			music = null;
		}
	}
}
