/*
 * Centre-bar control placed right of the loop button. It shows a pressed texture while held and,
 * on release, fires the open click event through ListenersHolder, throttled by time.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolix.playdrums.listeners.ListenersHolder;

public class OpenButton extends ControlButton {

	private static String path;
	private static Texture selectedTexture, unselectedTexture;
	public static float PUBLIC_WIDTH;
	private static int cropWidth = 167;

	Integer selectY;
	protected int xWeight;
	/**
	 * Time of the last fired click in milliseconds. Starting at 0 lets the first release always
	 * fire.
	 */
	long lastclickedtime = 0;
	
	public static void init() {
		path = "data/textures/menu/open";
		selectedTexture = new Texture(path + "-selected.png");
		unselectedTexture = new Texture(path + ".png");
	}

	public OpenButton() {
		super(new TextureRegion(unselectedTexture, cropWidth, cropHeight));
		PUBLIC_WIDTH = getWidth();
		// LoopButton must already be constructed; otherwise its PUBLIC_WIDTH is still 0.
		setX(Gdx.graphics.getWidth()/2 + LoopButton.PUBLIC_WIDTH);
	}

	// Show pressed texture
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		setRegion(new TextureRegion(selectedTexture, cropWidth, cropHeight));
		return true;
	}

	// Fire open button click, at most once every two seconds
	@Override
	public void touchUp(float x, float y, int pointer) {
		setRegion(new TextureRegion(unselectedTexture, cropWidth, cropHeight));
		// The interval counts from the last fired click, not the last tap. After firing at 10000
		// ms, a release at 11500 is ignored and one at 12100 fires.
		if(System.currentTimeMillis()-lastclickedtime>2000){
			lastclickedtime = System.currentTimeMillis();
			ListenersHolder.instance.fireOpenClickEvent();
		}
	}
}
