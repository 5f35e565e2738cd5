/*
 * Sizes the centre-bar playback and recording controls to the upper part of the menu bar, keeping
 * each texture region's aspect ratio.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public abstract class ControlButton extends MenuButton {

	protected static int cropHeight = 104;
	protected static float heightWeight = 0.10F;

	Integer selectY;
	protected int xWeight;

	public ControlButton(TextureRegion tex) {
		super(tex);

		// Leaves the bottom 10% of the bar empty: with HEIGHT 60, the button starts 6 above Menu.y
		// and is 54 tall.
		setY(Menu.y + (Menu.HEIGHT * heightWeight));
		setHeight(Menu.HEIGHT * (1 - heightWeight));
		setWidth(getHeight()*tex.getRegionWidth()/tex.getRegionHeight());
	}
}
