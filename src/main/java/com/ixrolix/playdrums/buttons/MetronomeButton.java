/*
 * Menu-bar button that shows a selected texture while pressed. On release it fires the metronome
 * click event through ListenersHolder before restoring the normal texture, so listeners run while
 * it still looks pressed. Its static init must run before construction.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolix.playdrums.listeners.ListenersHolder;

public class MetronomeButton extends MenuButton {

	private static String path;
	private static Texture selectedTexture,unselectedTexture;

	private static int cropWidth = 103;
	private static int cropHeight = 120;
	private static float widthWeight = 0.157F;
	private static float heightWeight = 0.87F;

	Integer selectY;
	protected int xWeight;

	public static void init() {
		path = "data/textures/menu/metronome";
		selectedTexture = new Texture(path + "-selected.png");
		unselectedTexture = new Texture(path + ".png");
	}

	public MetronomeButton() {
		// Left edge at 15.7% of screen width (about 201 of 1280). Height is 87% of the bar, and
		// width follows the 103x120 crop.
		super(new TextureRegion(unselectedTexture,cropWidth,cropHeight),widthWeight,heightWeight);
	}
 
	// Show pressed texture
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		setRegion(new TextureRegion(selectedTexture,cropWidth, cropHeight));
		return true;
	}
	
	// Fire metronome button click
	@Override
	public void touchUp(float x, float y, int pointer) {
		ListenersHolder.instance.fireMetronomeClickEvent();
		setRegion(new TextureRegion(unselectedTexture,cropWidth, cropHeight));
	}
}
