package com.ixrolix.playdrums;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * One piece of the kit: its frames, where it is drawn, and the flash after a hit.
 */
public class Drum implements Comparable<Drum>, Disposable {

	/**
	 * How long each step of the flash lasts, in ms.
	 */
	private static final long FRAME_TIME = 150;
	private static final float BIGGER_SCALE = 1.1f;

	private List<TextureRegion> frames = new ArrayList<TextureRegion>(4);
	private int regionWidth;
	private int regionHeight;
	private float x, y, width, leftX;
	private int zPriority;
	public boolean isAnimateBigger = true;
	/**
	 * Hits arrive from other threads too, so a flash is only its start time and the share of the
	 * frames it runs, read once per draw.
	 */
	private volatile long animationStart;
	private volatile float animationPart;

	public Drum(Texture texture, int regionWidth, int regionHeight) {
		this.regionWidth = regionWidth;
		this.regionHeight = regionHeight;
		frames.add(new TextureRegion(texture, regionWidth, regionHeight));
	}

	public Drum setWidth(float width) {
		this.width = width;
		return this;
	}

	public Drum setX(float x) {
		this.x = x;
		return this;
	}

	public Drum setY(float y) {
		this.y = y;
		return this;
	}

	public Drum setzPriority(int zPriority) {
		this.zPriority = zPriority;
		return this;
	}

	public Drum setLeftX(float leftX) {
		this.leftX = leftX;
		return this;
	}

	public Drum addAnimation(Texture texture) {
		frames.add(new TextureRegion(texture, regionWidth, regionHeight));
		return this;
	}

	public void startAnimation() {
		startAnimation(1f);
	}

	/**
	 * part is the share of the frames the flash runs, e.g. 0.5 runs the first half.
	 */
	public void startAnimation(float part) {
		if (!SettingsHolder.current.isAnimation()) {
			return;
		}
		animationPart = part;
		animationStart = System.currentTimeMillis();
	}

	public void draw(SpriteBatch batch) {
		float height = width * regionHeight / regionWidth;
		int steps = Math.max(1, Math.round(frames.size() * animationPart));
		long step = (System.currentTimeMillis() - animationStart) / FRAME_TIME;
		boolean animating = step < steps;
		TextureRegion frame = frames.get(animating ? (int) step : 0);
		float scale = animating && isAnimateBigger ? BIGGER_SCALE : 1f;
		float drawWidth = width * scale;
		float drawHeight = height * scale;
		float drawX = (PlayDrums.lefty ? leftX : x) - (drawWidth - width) / 2;
		float drawY = 614 - y - (drawHeight - height) / 2;
		if (PlayDrums.lefty) {
			// A negative width mirrors the frame.
			batch.draw(frame, drawX + drawWidth, drawY, -drawWidth, drawHeight);
		} else {
			batch.draw(frame, drawX, drawY, drawWidth, drawHeight);
		}
	}

	@Override
	public int compareTo(Drum other) {
		return zPriority - other.zPriority;
	}

	@Override
	public void dispose() {
		for (TextureRegion frame : frames) {
			frame.getTexture().dispose();
		}
	}
}
