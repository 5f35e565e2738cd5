package com.ixrolix.playdrums;

public class ActionsHolder {

	public static ActionsHolder instance = new ActionsHolder();

	/**
	 * Set by the start (MainActivity or PlayDrumsDesktop) before the game starts.
	 */
	public ActionResolver actionResolver;
}
