/*
 * Drives the game through simulated MENU key presses, menu-button taps, screen touches and drags
 * to check recording, playback, looping, reading record files and the menu tab's drag behaviour.
 * Before each test, emptyFolder clears the record folder and the shared static state. Timing is
 * checked with sleeps and with waitFor, which polls how many sounds have played, so time
 * assertions allow a tolerance.
 */
package com.ixrolix.playdrums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import com.ixrolix.playdrums.buttons.Menu;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordTest extends GdxTestBase {

	private FileHandle folder;

	/**
	 * Runs before every test. The selected record and the player's loop flag are static, so they
	 * would otherwise carry over between tests. Deleting the folder lets the first test expect
	 * exactly one file.
	 */
	@Before
	public void emptyFolder() {
		folder = Gdx.files.external(RecordHelper.fileRoot);
		folder.deleteDirectory();
		PlayDrums.selectedRecord = null;
		RecordPlayer.instance.isLoop = false;
	}

	/** A tap on a menu button at x, with the menu open. */
	private void button(int x) {
		game.keyDown(Input.Keys.MENU);
		// pointerY is kept equal to the y of the touch that follows.
		pointerY = 460;
		game.touchDown(x, 460, 0, 0);
		game.touchUp(x, 460, 0, 0);
		game.keyDown(Input.Keys.MENU);
	}

	/**
	 * x positions of the menu buttons, all tapped at y 460.
	 */
	private static final int PLAY_STOP = 320, RECORD = 380, LOOP = 420;

	/**
	 * Polls every 5 ms until played holds count entries or ms have passed. It returns quietly on
	 * timeout and leaves the failure to the assertions.
	 */
	private void waitFor(int count, long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (played.size() < count && System.currentTimeMillis() < end) {
			Thread.sleep(5);
		}
	}

	@Test
	public void recordButtonSavesTheHitsWithTheirTimes() throws InterruptedException {
		// Recording starts, then two taps come at least 100 ms apart. Stopping writes one file
		// whose hit times reflect those sleeps. That file then becomes the selected record.
		button(RECORD);
		Thread.sleep(100);
		tap(350, 240);
		Thread.sleep(100);
		tap(470, 300);
		button(RECORD);
		FileHandle[] files = folder.list();
		assertEquals(1, files.length);
		Record record = RecordHelper.parseRecordXml(files[0].name());
		assertEquals(2, record.plays.size());
		assertTrue(record.plays.get(0).time >= 100);
		assertTrue(record.plays.get(1).time - record.plays.get(0).time >= 100);
		assertTrue(record.time >= record.plays.get(1).time);
		assertEquals(350, record.plays.get(0).x, 1);
		assertEquals(files[0].name(), PlayDrums.selectedRecord.fileName);
	}

	/**
	 * Builds a record of the given length with one hit at (350, 240) for each given time.
	 */
	private Record record(long time, long... hits) {
		Record record = new Record();
		record.name = "r";
		record.fileName = "1.xml";
		record.time = time;
		record.plays = new ArrayList<Recorder.Played>();
		for (long hit : hits) {
			record.plays.add(new Recorder.Played(hit, 350, 240));
		}
		return record;
	}

	@Test
	public void playStopPlaysTheSelectedRecordAndStopsIt() throws InterruptedException {
		// Hits are at 50, 100 and 300 ms. Playback is stopped after the first sound, and the 400
		// ms sleep would have covered the rest, so exactly one sound is expected.
		PlayDrums.selectedRecord = record(400, 50, 100, 300);
		button(PLAY_STOP);
		waitFor(1, 1000);
		button(PLAY_STOP);
		Thread.sleep(400);
		assertEquals(Arrays.asList("RockSnare.ogg"), played);
		assertFalse(RecordPlayer.instance.isPlaying);
	}

	@Test
	public void loopRepeatsTheRecordKeepingItsGaps() throws InterruptedException {
		// The record is 500 ms long with hits at 100 and 300 ms. The gaps are 200 ms within a
		// pass, then 500 - 300 + 100 = 300 ms across the loop, then 200 ms again, each allowed 40
		// ms either way.
		PlayDrums.selectedRecord = record(500, 100, 300);
		button(LOOP);
		button(PLAY_STOP);
		waitFor(4, 2000);
		button(PLAY_STOP);
		List<Long> at = new ArrayList<Long>(playedAt);
		long[] gaps = { 200, 300, 200 };
		for (int i = 0; i < gaps.length; i++) {
			assertEquals(gaps[i], at.get(i + 1) - at.get(i), 40);
		}
	}

	@Test
	public void aStoppedPlaybackNeitherSoundsNorLoopsOn() throws InterruptedException {
		PlayDrums.selectedRecord = record(600, 300);
		button(PLAY_STOP);
		Thread.sleep(100);
		button(PLAY_STOP);
		// After stop and restart, the single 300 ms hit must sound once, at least 250 ms after the
		// restart. So the first run's pending hit must not fire.
		long restart = System.currentTimeMillis();
		button(PLAY_STOP);
		Thread.sleep(600);
		assertEquals(1, playedAt.size());
		assertTrue(playedAt.get(0) - restart >= 250);

		Record other = record(600, 300);
		// An empty looping record is stopped, and a new selection is made. The old playback must
		// not replace that selection afterwards.
		PlayDrums.selectedRecord = record(200);
		button(LOOP);
		button(PLAY_STOP);
		Thread.sleep(50);
		button(PLAY_STOP);
		PlayDrums.selectedRecord = other;
		Thread.sleep(500);
		assertSame(other, PlayDrums.selectedRecord);
	}

	@Test
	public void multiTrackRecordsOverThePlayback() throws InterruptedException {
		prefs.putBoolean("multiTrackRecording", true);
		settings();
		PlayDrums.selectedRecord = record(300, 150);
		// With multi-track on, recording plays the selected record underneath. waitFor(2) covers
		// the tap and the playback hit at 150 ms. The saved record lists the tap at x 470 first,
		// then the hit at x 350.
		button(RECORD);
		tap(470, 300);
		waitFor(2, 1000);
		button(RECORD);
		Record record = RecordHelper.getRecordings().get(0);
		assertEquals(2, record.plays.size());
		assertEquals(470, record.plays.get(0).x, 1);
		assertEquals(350, record.plays.get(1).x, 1);
	}

	@Test
	public void recordFileKeepsAnyNameAndABadFileIsSkipped() {
		Record record = record(900, 10, 20);
		record.name = "Tom's \"<fill>\" & more";
		RecordHelper.writeToFile(record);
		// The unclosed root element must be skipped, not break the listing. The name full of
		// quotes, angle brackets and ampersand must round-trip unchanged.
		folder.child("2.xml").writeString("<root name=\"x\">", false);
		List<Record> records = RecordHelper.getRecordings();
		assertEquals(1, records.size());
		Record read = records.get(0);
		assertEquals(record.name, read.name);
		assertEquals(900, read.time);
		assertEquals(20, read.plays.get(1).time);
		assertEquals(240, read.plays.get(1).y, 0);
	}

	@Test
	public void tabDragOpensTheMenuWithinItsHeightAndSnaps() {
		float height = Menu.HEIGHT;
		// Dragging up 10 px from y 462 raises the tab to 10. A far drag is capped at Menu.HEIGHT.
		// Dragging back down to 480 and releasing snaps it shut. The MENU key then toggles it
		// fully open and fully closed.
		pointerY = 462;
		game.touchDown(650, 462, 0, 0);
		pointerY = 452;
		game.touchDragged(650, 452, 0);
		assertEquals(10, Menu.instance.tab.getY(), 0.01f);
		pointerY = 300;
		game.touchDragged(650, 300, 0);
		assertEquals(height, Menu.instance.tab.getY(), 0.01f);
		assertEquals(0, Menu.instance.toolbar.getY(), 0.01f);
		pointerY = 470;
		game.touchDragged(650, 470, 0);
		pointerY = 480;
		game.touchDragged(650, 480, 0);
		game.touchUp(650, 480, 0, 0);
		assertEquals(0, Menu.instance.tab.getY(), 0.01f);

		game.keyDown(Input.Keys.MENU);
		assertEquals(height, Menu.instance.tab.getY(), 0.01f);
		game.keyDown(Input.Keys.MENU);
		assertEquals(0, Menu.instance.tab.getY(), 0.01f);
	}
}
