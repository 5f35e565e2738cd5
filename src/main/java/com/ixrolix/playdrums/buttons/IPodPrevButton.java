/*
 * Previous-track control sharing the iPod controls' x position and width rule. It holds the
 * touching pointer's screen Y in selectY from press until release.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class IPodPrevButton extends MenuButton {

	Integer selectY;
	protected int widthWeight;
	protected int xWeight;

	public IPodPrevButton(TextureRegion tex) {
		super(tex);

		setX((int) (Gdx.graphics.getWidth() / 1.42F));
		// The cast truncates 1280/9.5 = 134.7 to a width of 134. Menu's square 30x30 crop then
		// gives a height of 134.
		setWidth((int) (Gdx.graphics.getWidth() / 9.5F));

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
