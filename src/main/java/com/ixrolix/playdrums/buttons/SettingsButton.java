/*
 * Menu-bar button that shows a selected texture while pressed. On release it restores the normal
 * texture and fires the settings click event through ListenersHolder. The static init loads both
 * textures and must precede construction.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolix.playdrums.listeners.ListenersHolder;

public class SettingsButton extends MenuButton {

	private static String path;
	private static Texture selectedTexture,unselectedTexture;

	private static int cropWidth = 141;
	private static int cropHeight = 120;
	private static float widthWeight = 0.044F;
	private static float heightWeight = 0.87F;

	Integer selectY;
	protected int xWeight;
	
	public static void init() {
		path = "data/textures/menu/settings";
		selectedTexture = new Texture(path + "-selected.png");
		unselectedTexture = new Texture(path + ".png");
	}
	
	public SettingsButton(){
		// Left edge at 4.4% of screen width (about 56 of 1280). Height is 87% of the bar, and
		// width is that height times 141/120, about 1.175 times as wide as tall.
		super(new TextureRegion(unselectedTexture,cropWidth,cropHeight),widthWeight,heightWeight);
	}

	// Show pressed texture
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		setRegion(new TextureRegion(selectedTexture,cropWidth, cropHeight));
		return true;
	}

	// Fire settings button click
	@Override
	public void touchUp(float x, float y, int pointer) {
		setRegion(new TextureRegion(unselectedTexture,cropWidth, cropHeight));
		ListenersHolder.instance.fireSettingsClickEvent();	
	}

}
