/*
 * Next-track control placed at a fixed fraction of the screen width. A touch stores the pointer's
 * screen Y in selectY, which is kept only until release.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class IPodNextButton extends MenuButton {

	Integer selectY;
	protected int widthWeight;
	protected int xWeight;

	public IPodNextButton(TextureRegion tex) {
		super(tex);

		setX((int) (Gdx.graphics.getWidth() / 1.42F));
		setWidth((int) (Gdx.graphics.getWidth() / 9.5F));

		// For Menu's square 30x30 crop on a 1280-wide screen, the width is 134 and the height is
		// 134 too.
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
