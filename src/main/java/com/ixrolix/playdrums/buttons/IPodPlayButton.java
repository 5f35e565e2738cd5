/*
 * Play control laid out like the other iPod controls. Because touchDown returns true, touchUp is
 * delivered and clears the stored pointer Y.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class IPodPlayButton extends MenuButton {

	Integer selectY;
	protected int widthWeight;
	protected int xWeight;

	public IPodPlayButton(TextureRegion tex) {
		super(tex);

		// The int cast truncates, so on a 1280-wide screen 1280/1.42 ≈ 901.4 becomes 901.
		setX((int) (Gdx.graphics.getWidth() / 1.42F));
		setWidth((int) (Gdx.graphics.getWidth() / 9.5F));

		// For Menu's 31x30 crop, a width of 134 gives a height of 134*30/31 ≈ 129.7.
		setHeight(getWidth() * tex.getRegionHeight() / tex.getRegionWidth());
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		selectY = Gdx.input.getY(pointer);
		return true;
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
		selectY = null;
	}
}
