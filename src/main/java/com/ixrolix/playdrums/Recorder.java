/*
 * Captures hits while a recording runs, storing each hit's time offset from the start and its
 * coordinates. On stop it saves them as a Record in a file named after the start time. The single
 * static instance receives every PlayDrums.play call, and calls made before start or after stop
 * are ignored.
 */
package com.ixrolix.playdrums;

import com.badlogic.gdx.Gdx;
import com.ixrolix.playdrums.buttons.Menu;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Recorder {

	List<Played> recorded = new ArrayList<Recorder.Played>();
	long startTime;
	public static Recorder instance = new Recorder();

	public boolean isStarted = false;
	
	public void start() {
		// Hits left over from an earlier recording are discarded.
		recorded.clear();
		startTime = System.currentTimeMillis();
		isStarted = true;
	}

	public void play(float x, float y) {
		if (isStarted) {
			recorded.add(new Played(System.currentTimeMillis() - startTime, x, y));
		}
	}

	public void stop() {
		if (isStarted) {
			long endTime = System.currentTimeMillis();
			long time = endTime - startTime;
			ActionsHolder.instance.actionResolver
					.showLoading("Saving");
			Gdx.files.external(RecordHelper.fileRoot);
			Record record = new Record();
			// The file name is the start time in milliseconds, so two recordings started in the
			// same millisecond would share a file.
			String fileName = startTime + ".xml";
			record.name = obtainName(startTime);
			record.time = time;
			record.fileName = fileName;
			// Copies the list so that the clear in the next start does not empty the saved record.
			record.plays = new ArrayList<Recorder.Played>(recorded);
			RecordHelper.writeToFile(record);
			Menu.instance.record.updateTexture();
			isStarted = false;
			PlayDrums.selectedRecord = record;
			ActionsHolder.instance.actionResolver
			.hideLoading();
		}
	}

	/**
	 * Date.toLocaleString formats by the device's locale and time zone, so the same recording can
	 * get different names on different devices.
	 */
	private String obtainName(long startTime) {
		Date date = new Date(startTime);
		return date.toLocaleString();
	}

	public static class Played {
		public Played(long time, float x, float y) {
			this.time = time;
			this.x = x;
			this.y = y;
		}

		long time;
		float x, y;
	}
}
