/*
 * Checks the backing sounds on the shared headless game. It covers the metronome's loud and quiet
 * ticks, the drum beat looping until pause, and the music beat displacing the drum beat.
 */
package com.ixrolix.playdrums;

import static org.junit.Assert.assertFalse;
import static org.mockito.AdditionalMatchers.eq;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.atMost;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.audio.Sound;

import com.badlogic.gdx.audio.Music;

import org.junit.Test;

public class BackingTest extends GdxTestBase {

	@Test
	public void metronomeTicksTheFirstBeatLoudAndTheRestQuiet() throws InterruptedException {
		prefs.putBoolean("enableMetronome", true);
		// At 300 beats a minute, each beat lasts 60000 / 300 = 200 ms. A time signature of 3 makes
		// every third beat loud.
		prefs.putString("metronomeBPS", "300");
		prefs.putString("metronomeTimeSignature", "3");
		prefs.putString("volume", "0.8");
		settings();
		// 200 ms a beat: loud at 0 and 600, quiet at 200, 400, 800 and 1000.
		Thread.sleep(1000);
		game.pause();
		Sound tick = sounds.get("MetronomeClick.ogg");
		// atLeast(2) together with atMost(2) pins exactly two ticks at the full volume of 0.8.
		verify(tick, atLeast(2)).setVolume(anyLong(), eq(0.8f, 0.001f));
		verify(tick, atMost(2)).setVolume(anyLong(), eq(0.8f, 0.001f));
		// A quiet tick plays at 0.12, which is 0.15 × 0.8.
		verify(tick, atLeast(3)).setVolume(anyLong(), eq(0.12f, 0.001f));
	}

	@Test
	public void drumBeatLoopsUntilTheGamePauses() {
		prefs.putBoolean("enableDrumBeat", true);
		prefs.putString("drumBeatSound", "Funk");
		settings();
		// The mock audio keys Music by file name, so the drum beat named Funk appears as Funk.ogg.
		Music beat = music.get("Funk.ogg");
		verify(beat).setLooping(true);
		verify(beat).play();
		game.pause();
		verify(beat).stop();
	}

	@Test
	public void musicBeatNeverPlaysBesideTheDrumBeat() {
		prefs.putBoolean("enableDrumBeat", true);
		prefs.putBoolean("enableMusicBeat", true);
		settings();
		// Rock and Blues are the defaults for drumBeatSound and musicBeatSound. With both beats
		// enabled, the Rock beat must be disposed and Blues must play.
		verify(music.get("Rock.ogg")).dispose();
		verify(music.get("Blues.ogg")).play();
		assertFalse(music.containsKey("Pop.ogg"));
	}
}
