/*
 * Centre-bar control that flips RecordPlayer's loop flag on release. Its texture reflects the loop
 * state, selected while looping, and is not reset on release. Its width is published in
 * PUBLIC_WIDTH so OpenButton can place itself to the right.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolix.playdrums.RecordPlayer;

public class LoopButton extends ControlButton {

	private static String path;
	private static Texture selectedTexture, unselectedTexture;
	public static float PUBLIC_WIDTH;
	private static int cropWidth = 122;

	Integer selectY;

	public static void init() {
		path = "data/textures/menu/loop";
		selectedTexture = new Texture(path + "-selected.png");
		unselectedTexture = new Texture(path + ".png");
	}

	public LoopButton() {
		super(new TextureRegion(unselectedTexture, cropWidth, cropHeight));
		PUBLIC_WIDTH = getWidth();
		// Left edge on the screen's centre line. The division is on ints, so a 1281-wide screen
		// gives 640.
		setX(Gdx.graphics.getWidth() / 2);
	}

	// Show texture for the loop state after toggling
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// Shows the state the release will switch to: if looping is on now, the unselected
		// texture.
		if (RecordPlayer.instance.isLoop){
			setRegion(new TextureRegion(unselectedTexture, cropWidth,
					cropHeight));
		}else{
			setRegion(new TextureRegion(selectedTexture, cropWidth,
					cropHeight));
		}
		return true;
	}

	// Toggle loop
	@Override
	public void touchUp(float x, float y, int pointer) {
		RecordPlayer.instance.isLoop = !RecordPlayer.instance.isLoop;
	}
}
