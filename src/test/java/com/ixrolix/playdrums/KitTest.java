/*
 * Tests hits on the shared headless game. Taps or direct play calls reach pads, and the tests
 * check which sounds the mock audio records, with what volume and pitch, and how a drum is drawn.
 * DrawnBatch replaces GPU drawing by keeping the last draw's position and width. Each test puts
 * preferences and calls settings() to apply them and clear the played list.
 */
package com.ixrolix.playdrums;

import static org.junit.Assert.assertEquals;
import static org.mockito.AdditionalMatchers.eq;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class KitTest extends GdxTestBase {

	/** Keeps where the last region was drawn. */
	static class DrawnBatch extends SpriteBatch {
		/**
		 * Holds only the last draw's x and width; y, height and region are dropped.
		 */
		float x, width;

		public void draw(TextureRegion region, float x, float y, float width, float height) {
			this.x = x;
			this.width = width;
		}
	}

	@Test
	public void tapOnAPadPlaysItsSoundAndFlashesItsDrum() {
		DrawnBatch batch = new DrawnBatch();
		// Before any hit there is no flash, so the snare is drawn at its plain width.
		TextureLoader.instance.SNARE.draw(batch);
		assertEquals(Positions.SNARE_WIDTH, batch.width, 0.01f);
		tap(350, 240);
		assertEquals(Arrays.asList("RockSnare.ogg"), played);
		TextureLoader.instance.SNARE.draw(batch);
		// Right after a hit the flash is on its first step, so Drum.draw scales by 1.1.
		assertEquals(Positions.SNARE_WIDTH * 1.1f, batch.width, 0.01f);
	}

	@Test
	public void eachPadPlaysItsOwnSoundWhereTheyOverlap() {
		// Each point lies where the pad named at the same index in the expected list wins over its
		// overlapping neighbours. Bell sits inside ride, the upper and lower halves of the hi-hat
		// differ, and rim sits on the snare's top band.
		float[][] points = { { 330, 440 }, { 400, 420 }, { 520, 400 }, { 665, 412 }, { 600, 440 },
				{ 300, 380 }, { 300, 300 }, { 420, 300 }, { 350, 240 }, { 470, 300 }, { 620, 250 } };
		for (float[] point : points) {
			game.play(point[0], point[1]);
		}
		assertEquals(Arrays.asList("RockCrash.ogg", "RockTom1.ogg", "RockTom2.ogg", "RockBell.ogg",
				"RockRide.ogg", "RockHHOpen.ogg", "RockHHClosed.ogg", "RockRim.ogg", "RockSnare.ogg",
				"RockBass.ogg", "RockTom3.ogg"), played);
	}

	@Test
	public void rollsOffSoundOncePerPadUntilTouchUp() {
		prefs.putBoolean("isRolls", false);
		settings();
		game.play(350, 240, false);
		// With rolls off, a second hit on the same pad does not sound again, even at a slightly
		// different point.
		game.play(355, 240, false);
		assertEquals(1, played.size());
		game.play(620, 250, false);
		// A hit on another pad in between lets the snare sound again, so played grows to 3.
		game.play(350, 240, false);
		assertEquals(3, played.size());
		game.touchUp(0, 0, 0, 0);
		// touchUp clears the block, so the same pad plays again.
		game.play(350, 240, false);
		assertEquals(4, played.size());

		prefs.putBoolean("isRolls", true);
		settings();
		game.play(350, 240, false);
		game.play(350, 240, false);
		assertEquals(2, played.size());
	}

	@Test
	public void volumeAndPitchReachTheSound() {
		prefs.putString("volume", "0.4");
		prefs.putString("pitch", "2.0");
		settings();
		game.play(350, 240);
		// Sound.play takes volume, pitch and pan; a pan of 0 is centred.
		verify(sounds.get("RockSnare.ogg")).play(0.4f, 2f, 0f);
	}

	@Test
	public void echoFadesAndDoubleBassRepeatsOnlyTheBass() throws InterruptedException {
		prefs.putString("volume", "0.6");
		prefs.putString("delay", "0.05");
		prefs.putString("doubleBass", "0.05");
		settings();
		game.play(350, 240);
		game.play(470, 300);
		// Echoes and the repeat play later on other threads, so the test waits for them.
		Thread.sleep(600);
		verify(sounds.get("RockSnare.ogg")).play(0.6f, 1f, 0f);
		for (float volume : new float[] { 0.5f, 0.4f, 0.3f, 0.2f, 0.1f }) {
			// At volume 0.6, the echoes fall by 0.1 each, from 0.5 down to 0.1, so the snare plays
			// 1 + 5 = 6 times. The bass plays 7, one more than the snare.
			verify(sounds.get("RockSnare.ogg")).play(eq(volume, 0.001f), eq(1f, 0f), eq(0f, 0f));
		}
		assertEquals(6, countOf("RockSnare.ogg"));
		assertEquals(7, countOf("RockBass.ogg"));
	}

	@Test
	public void crashWithBassAlsoHitsTheBass() {
		prefs.putBoolean("crashWithBassDrum", true);
		settings();
		game.play(330, 440);
		assertEquals(Arrays.asList("RockCrash.ogg", "RockBass.ogg"), played);
	}

	@Test
	public void animationOffKeepsTheDrumStill() {
		prefs.putBoolean("isAnimation", false);
		settings();
		DrawnBatch batch = new DrawnBatch();
		game.play(350, 240);
		TextureLoader.instance.SNARE.draw(batch);
		assertEquals(Positions.SNARE_WIDTH, batch.width, 0.01f);
	}

	@Test
	public void leftyMirrorsTheKitAndTheTouchesButNotPlayback() {
		prefs.putBoolean("leftyMode", true);
		settings();
		DrawnBatch batch = new DrawnBatch();
		TextureLoader.instance.SNARE.draw(batch);
		// Lefty draws from leftX + width with a negative width, which mirrors the frame. Here
		// leftX is 491.
		assertEquals(491 + Positions.SNARE_WIDTH, batch.x, 0.01f);
		assertEquals(-Positions.SNARE_WIDTH, batch.width, 0.01f);

		Recorder.instance.start();
		// The left part of the snare, drawn from 491 to 640.
		tap(505, 240);
		// Time 0 makes playback fire the hit at once.
		Recorder.instance.recorded.get(0).time = 0;
		Record record = new Record();
		record.plays = Recorder.instance.recorded;
		Recorder.instance.isStarted = false;
		RecordPlayer.instance.play(record);
		long end = System.currentTimeMillis() + 2000;
		// Waits up to 2 s for the playback thread's sound.
		while (played.size() < 2 && System.currentTimeMillis() < end) {
			Thread.yield();
		}
		// Playback gives the snare again, so a recorded hit is not mirrored a second time.
		assertEquals(Arrays.asList("RockSnare.ogg", "RockSnare.ogg"), played);
	}

	private int countOf(String file) {
		return Collections.frequency(played, file);
	}
}
