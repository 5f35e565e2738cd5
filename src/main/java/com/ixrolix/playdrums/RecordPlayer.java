package com.ixrolix.playdrums;

import java.util.List;

public class RecordPlayer {

	public static RecordPlayer instance;
	private Playable playable;
	public volatile boolean isPlaying = false;
	public boolean isLoop = false;
	/** The thread of the latest play. stop clears it, and a thread that is no longer it quits. */
	private volatile Thread player;

	public static void init(Playable playable) {
		instance = new RecordPlayer();
		instance.playable = playable;
	}

	public void stop() {
		isPlaying = false;
		player = null;
	}

	/**
	 * Plays on a new thread, so hits reach playable off the render thread. Times are offsets from
	 * the start, so the thread sleeps the difference, e.g. 200 then 500 gives sleeps of 200 and
	 * 300.
	 */
	public void play(final Record record) {
		if (record == null) {
			return;
		}
		isPlaying = true;
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				do {
					List<Recorder.Played> plays = record.plays;
					long sleepTime;
					for (int i = 0; i < plays.size(); i++) {
						if (player != Thread.currentThread()) {
							return;
						}
						try {
							sleepTime = (i == 0) ? plays.get(i).time : plays
									.get(i).time - plays.get(i - 1).time;
							Thread.sleep(sleepTime);
						} catch (InterruptedException e) {
							throw new RuntimeException(e);
						}

						// stop does not interrupt the sleep. The thread finishes the current gap,
						// then quits without playing the hit, as does a thread that a newer play replaced.
						if (player != Thread.currentThread()) {
							return;
						}
						playable.play(plays.get(i).x, plays.get(i).y);
					}
					PlayDrums.selectedRecord = record;
					// A repeat starts when the record's length is up, not at its last hit.
					if (isLoop) {
						try {
							Thread.sleep(record.time - (plays.isEmpty() ? 0 : plays.get(plays.size() - 1).time));
						} catch (InterruptedException e) {
							throw new RuntimeException(e);
						}
					}
				} while (isLoop && player == Thread.currentThread());
				if (player == Thread.currentThread()) {
					isPlaying = false;
				}
			}
		});
		player = thread;
		thread.start();
	}

}
