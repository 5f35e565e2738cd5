package com.ixrolix.playdrums;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

/**
 * Ticks on its own thread. The first beat of each bar plays at full volume and the other beats
 * play quieter.
 */
public class Metronome extends Thread {

	private Sound tick;
	private int bpm;
	private float volume;
	private int beatsPerBar;
	private volatile boolean isRunning;
	private static Metronome metronome;
	private float pianoFactor = 0.15f;

	private Metronome() {
		super();
	}

	public static void init() {
		metronome = new Metronome();
	}

	public static Metronome getInstance() {
		return metronome;
	}
	
	/**
	 * A Thread can start only once, so each play builds a fresh instance and stores it in the
	 * static field.
	 */
	public void play(String name, float volume, int beatsPerBar, int bpm) {
		if (!isRunning) {
			metronome = new Metronome();
			metronome.bpm = bpm;
			metronome.beatsPerBar = beatsPerBar;
			metronome.volume = volume;
			metronome.tick = Gdx.audio.newSound(Gdx.files
					.internal("data/Audio/Metronome Sounds/Metronome" + name
							+ ".ogg"));
			metronome.isRunning = true;
			metronome.start();
		}
	}

	public synchronized void kill() {
		isRunning = false;
		if(metronome != null && metronome.tick != null) {
			metronome.tick.dispose();
		}
	}

	public void setBpm(int bpm) {
		this.bpm = bpm;
	}

	public void setBeatsPerBar(int beatsPerBar) {
		this.beatsPerBar = beatsPerBar;
	}

	@Override
	public void run() {
		int iter = 0;
		while (isRunning) {
			// kill disposes the tick, so a tick plays only while kill has not run.
			synchronized (this) {
				if (!isRunning) {
					break;
				}
				long id = tick.play();
				// With 4 beats per bar, beat 0 plays at volume and beats 1
				// to 3 play at volume * 0.15. beatsPerBar must not be zero, or % throws.
				tick.setVolume(id, iter == 0 ? volume : volume * pianoFactor);
			}
			iter++;
			iter %= beatsPerBar;
			try {
				// This is the number of ms per beat, e.g. 120 bpm gives 500 ms. bpm must be
				// positive.
				sleep(60000 / bpm);
			} catch (InterruptedException e) {
			}
		}
	}
}
