/*
 * Full-width toolbar strip drawn behind the menu buttons. A 1-pixel-wide, 142-high crop is
 * stretched across the screen at full bar height, starting at x 0. It keeps the base touchDown, so
 * it handles no taps.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MenuBackground extends MenuButton {

	private static String path;
	private static Texture texture;
	private static int cropWidth = 1;
	private static int cropHeight = 142;
	private static float widthWeight = 0F;
	private static float heightWeight = 1F;

	Integer selectY;
	protected int xWeight;

	public static void init() {
		path = "data/textures/menu/toolbar";
		texture = new Texture(path + ".png");
	}

	public MenuBackground() {
		super(new TextureRegion(texture,cropWidth,cropHeight),widthWeight,heightWeight);
		// Replaces the aspect-ratio width, which for a 1x142 crop would be under one pixel.
		setWidth(Gdx.graphics.getWidth());
	}


}
