/*
 * Centre-bar control that shows a pressed texture while held. On release it first stops any
 * running recording. Then, if PlayDrums has a selected record, it stops RecordPlayer when playing
 * or starts playing that record otherwise.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolix.playdrums.PlayDrums;
import com.ixrolix.playdrums.RecordPlayer;
import com.ixrolix.playdrums.Recorder;

public class PlayStopButton extends ControlButton{
	
	private static String path;
	private static Texture selectedTexture, unselectedTexture;
	public static float PUBLIC_WIDTH;
	private static int cropWidth = 172;
	
	Integer selectY;
	
	public static void init() {
		path = "data/textures/menu/playstop";
		selectedTexture = new Texture(path + "-selected.png");
		unselectedTexture = new Texture(path + ".png");
	}
	
	public PlayStopButton() {
		super(new TextureRegion(unselectedTexture,cropWidth,cropHeight));
		PUBLIC_WIDTH = getWidth();
		// Sits left of the record button, which ends at the centre line. Say the width is 1280 and
		// both buttons are 100 wide: x = 640 - 100 - 100 = 440. RecordButton must be built first.
		setX(Gdx.graphics.getWidth()/2 - PUBLIC_WIDTH - RecordButton.PUBLIC_WIDTH);
	}

	// Show pressed texture
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		setRegion(new TextureRegion(selectedTexture,cropWidth, cropHeight));
		return true;
	}
	
	// Stop recording and toggle playback of the selected record
	@Override
	public void touchUp(float x, float y, int pointer) {
		setRegion(new TextureRegion(unselectedTexture,cropWidth, cropHeight));
		if(Recorder.instance.isStarted){
			Recorder.instance.stop();
		}
		//play record
		if (PlayDrums.selectedRecord != null){
			if(RecordPlayer.instance.isPlaying) RecordPlayer.instance.stop();
			else RecordPlayer.instance.play(PlayDrums.selectedRecord);
		}
	}
}
