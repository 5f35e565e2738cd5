/*
 * Callback that RecordPlayer uses to replay a recorded hit at world coordinates x, y.
 */
package com.ixrolix.playdrums;

public interface Playable {
	public void play(float x, float y);
}
