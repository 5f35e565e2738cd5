package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixrolix.playdrums.listeners.MenuPositionChangeListener;

public abstract class MenuButton extends Image implements MenuPositionChangeListener {
	
	protected int xWeight;
	
	public MenuButton(TextureRegion tex, float widthWeight, float heightWeight) {
		super(tex);

		// Linear filtering applies to the whole texture, so every region cut from it is affected.
		tex.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		x = Gdx.graphics.getWidth()*widthWeight;
		height = Menu.HEIGHT*heightWeight;
		width = height*tex.getRegionWidth()/tex.getRegionHeight();
		
		// Vertically centred in the menu. For weight 0.87 the offset is HEIGHT * 0.065.
		y = Menu.y + (Menu.HEIGHT * (1 - heightWeight)/2);
	}
	
	public MenuButton(TextureRegion tex) {
		super(tex);

		// Only y is set here. The subclass must supply x, width and height.
		y = Menu.y;
	}
	
	@Override
	public void menuPositionChanged(float delta){
		y+=delta;
	}
	
	/**
	 * Disposes only the texture of the region currently shown.
	 */
	public void dispose() {
		this.getRegion().getTexture().dispose();
	}
}
