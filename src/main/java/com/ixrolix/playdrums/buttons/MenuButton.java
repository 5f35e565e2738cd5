/*
 * Image-based base for the menu-bar elements. It places and sizes itself from Menu.HEIGHT and
 * Menu.y, and passes touches to touchDown, touchDragged and touchUp methods that subclasses
 * override. It moves vertically when told the menu position changed. Subclasses swap textures with
 * setRegion and free the shown texture with dispose.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ixrolix.playdrums.listeners.MenuPositionChangeListener;

public abstract class MenuButton extends Image implements MenuPositionChangeListener {
	
	protected int xWeight;
	
	public MenuButton(TextureRegion tex, float widthWeight, float heightWeight) {
		super(tex);

		// Linear filtering on the whole texture smooths scaling. The plain constructor leaves the
		// filter unchanged.
		tex.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		setX(Gdx.graphics.getWidth()*widthWeight);
		setHeight(Menu.HEIGHT*heightWeight);
		setWidth(getHeight()*tex.getRegionWidth()/tex.getRegionHeight());
		
		// Centres the button vertically in the bar. With HEIGHT 64.7 and heightWeight 0.87, it
		// sits about 4.2 above Menu.y, leaving equal gaps above and below.
		setY(Menu.y + (Menu.HEIGHT * (1 - heightWeight)/2));
		forwardTouches();
	}
	
	public MenuButton(TextureRegion tex) {
		super(tex);

		// Only y is set here; subclasses using this constructor set x, width and height
		// themselves.
		setY(Menu.y);
		forwardTouches();
	}

	/**
	 * The Stage hands touches to listeners, so one listener hands them on to the touch methods
	 * the buttons override. A touchDown that returns true gets the drags and the touchUp.
	 */
	private void forwardTouches() {
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return MenuButton.this.touchDown(x, y, pointer);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				MenuButton.this.touchDragged(x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MenuButton.this.touchUp(x, y, pointer);
			}
		});
	}

	public boolean touchDown(float x, float y, int pointer) {
		// Buttons keeping this default, such as MenuBackground, never receive touchUp.
		return false;
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void setRegion(TextureRegion region) {
		setDrawable(new TextureRegionDrawable(region));
	}

	public TextureRegion getRegion() {
		// The cast holds because both Image(TextureRegion) and setRegion install a
		// TextureRegionDrawable.
		return ((TextureRegionDrawable) getDrawable()).getRegion();
	}
	
	@Override
	public void menuPositionChanged(float delta){
		setY(getY()+delta);
	}
	
	public void dispose() {
		this.getRegion().getTexture().dispose();
	}
}
