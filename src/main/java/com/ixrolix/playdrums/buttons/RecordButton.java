/*
 * Centre-bar control that toggles recording through Recorder on release. Its texture shows the
 * recording state and is not reset after release. When recording starts with multi-track recording
 * on, RecordPlayer first plays the selected record, so playback runs while recording. Its width is
 * published in PUBLIC_WIDTH for PlayStopButton's placement.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolix.playdrums.PlayDrums;
import com.ixrolix.playdrums.RecordPlayer;
import com.ixrolix.playdrums.Recorder;
import com.ixrolix.playdrums.SettingsHolder;

public class RecordButton extends ControlButton {
	
	private static String path;
	private static Texture selectedTexture, unselectedTexture;
	public static float PUBLIC_WIDTH;
	private static int cropWidth = 122;
	
	Integer selectY;
	
	public static void init() {
		path = "data/textures/menu/record";
		selectedTexture = new Texture(path + "-selected.png");
		unselectedTexture = new Texture(path + ".png");
	}
	
	public RecordButton(){
		super(new TextureRegion(unselectedTexture, cropWidth, cropHeight));
		PUBLIC_WIDTH = getWidth();
		// Right edge on the screen's centre line.
		setX(Gdx.graphics.getWidth()/2 - PUBLIC_WIDTH);
	}
	
	// Show texture for the recording state after toggling
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		updateTexture();
		return true;
		
	}
	
	public void updateTexture() {
		// Shows the state the release will switch to: while recording, the unselected texture.
		if(Recorder.instance.isStarted){
			setRegion(new TextureRegion(unselectedTexture,cropWidth, cropHeight));
		}
		else{
			setRegion(new TextureRegion(selectedTexture,cropWidth, cropHeight));
		}
	}

	// Toggle recording
	@Override
	public void touchUp(float x, float y, int pointer) {
			if(Recorder.instance.isStarted){
				Recorder.instance.stop();
			}else{
				if(SettingsHolder.current.multiTrackRecording()) RecordPlayer.instance.play(PlayDrums.selectedRecord);
				Recorder.instance.start();
			}
	}
	
}
