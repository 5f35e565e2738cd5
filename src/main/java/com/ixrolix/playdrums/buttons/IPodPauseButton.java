/*
 * Pause control sized from the screen width, with a height that keeps the crop's proportions. The
 * pointer's screen Y is held in selectY between press and release.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class IPodPauseButton extends MenuButton {

	Integer selectY;
	protected int widthWeight;
	protected int xWeight;

	public IPodPauseButton(TextureRegion tex) {
		super(tex);

		setX((int) (Gdx.graphics.getWidth() / 1.42F));
		setWidth((int) (Gdx.graphics.getWidth() / 9.5F));

		// For Menu's 22x29 crop on a 1280-wide screen, the width is 134 and the height is
		// 134*29/22 ≈ 176.6.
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
