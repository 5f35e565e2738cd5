/*
 * Holds one saved recording: its name, its file name, its length in milliseconds and its timed
 * hits.
 */
package com.ixrolix.playdrums;

import java.util.List;

public class Record {
	public String name;
	public String fileName;
	public long time;
	List<Recorder.Played> plays;
}
