/*
 * Read-only view of the user's preferences, which PlayDrums reads through SettingsHolder.current
 * when it applies settings on create and resume.
 */
package com.ixrolix.playdrums;

public interface Settings {
	float volume();

	float delay();

	float pitch();

	String kit();

	String skin();

	String metronomeSound();

	int metronomeBPM();

	/**
	 * Passed to the metronome as beats per bar, so it must not be zero.
	 */
	int metronomeTimeSignature();

	boolean enableMetronome();

	String drumBeatSound();

	boolean enableDrumBeat();

	String musicBeatSound();

	boolean enableMusicBeat();

	boolean crashWithBassDrum();

	boolean isAnimation();

	float doubleBass();

	boolean multiTrackRecording();

	boolean isRolls();
	
	boolean leftyMode();
	
}
