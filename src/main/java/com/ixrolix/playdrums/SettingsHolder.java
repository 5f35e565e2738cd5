/*
 * Holds the active Settings in the static field current, which PlayDrums reads. The private
 * constructor keeps other classes from creating instances.
 */
package com.ixrolix.playdrums;

import java.util.Properties;

public class SettingsHolder {

	private static final String PATH = "";

	public static final String METRONOME_NAME = "mName";
	public static final String METRONOME_FREQ = "mFreq";
	private Properties map;

	public static Settings current;
	public boolean isAnimation = true;
	public boolean isRolls = true;

	private SettingsHolder() {

	}

}
