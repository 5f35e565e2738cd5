/*
 * Menu-bar button that shows a selected texture while held. On release it restores the normal
 * texture and fires the kits click event through ListenersHolder. Its static init loads both
 * textures and must run before construction.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolix.playdrums.listeners.ListenersHolder;

public class KitsButton extends MenuButton {

	private static String path;
	private static Texture selectedTexture,unselectedTexture;

	private static int cropWidth = 141;
	private static int cropHeight = 120;
	private static float widthWeight = 0.252F;
	private static float heightWeight = 0.87F;

	Integer selectY;
	protected int xWeight;

	public static void init() {
		path = "data/textures/menu/kits";
		selectedTexture = new Texture(path + "-selected.png");
		unselectedTexture = new Texture(path + ".png");
	}

	public KitsButton() {
		// Left edge at 25.2% of screen width (about 323 of 1280). Height is 87% of the bar, and
		// width is that height times 141/120.
		super(new TextureRegion(unselectedTexture,cropWidth,cropHeight),widthWeight,heightWeight);
	}
	
	// Show pressed texture
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		setRegion(new TextureRegion(selectedTexture,cropWidth, cropHeight));
		return true;
	}

	// Fire kits button click
	@Override
	public void touchUp(float x, float y, int pointer) {
		setRegion(new TextureRegion(unselectedTexture,cropWidth, cropHeight));
		ListenersHolder.instance.fireKitsClickEvent();
	}
}
