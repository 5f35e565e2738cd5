/*
 * Menu-bar button that shows a selected texture while pressed. On release it restores the normal
 * texture and fires the iPod click event through ListenersHolder. The static init must run before
 * the constructor, because the constructor crops the unselected texture that init loads.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolix.playdrums.listeners.ListenersHolder;

public class IPodButton extends MenuButton {
	private static String path;
	private static Texture selectedTexture,unselectedTexture;

	private static int cropWidth = 125;
	private static int cropHeight = 143;
	private static float widthWeight = 0.8686F;
	private static float heightWeight = 0.87F;

	Integer selectY;
	protected int xWeight;

	public static void init() {
		path = "data/textures/menu/ipod";
		selectedTexture = new Texture(path + "-selected.png");
		unselectedTexture = new Texture(path + ".png");
	}

	public IPodButton() {
		// Left edge at 86.86% of screen width (about 1112 of 1280). Height is 87% of the bar, and
		// width follows the 125x143 crop.
		super(new TextureRegion(unselectedTexture,cropWidth,cropHeight),widthWeight,heightWeight);
	}

	// Show pressed texture
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		setRegion(new TextureRegion(selectedTexture,cropWidth, cropHeight));
		return true;
	}

	// Fire ipod button click
	@Override
	public void touchUp(float x, float y, int pointer) {
		setRegion(new TextureRegion(unselectedTexture,cropWidth, cropHeight));
		ListenersHolder.instance.fireIpodClickEvent();
	}
}
