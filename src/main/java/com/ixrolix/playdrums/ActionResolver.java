package com.ixrolix.playdrums;

/**
 * What the game asks of the platform that runs it.
 */
public interface ActionResolver {
	public void showLoading(String text);

	public void hideLoading();
}
