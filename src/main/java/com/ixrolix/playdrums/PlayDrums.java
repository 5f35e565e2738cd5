/*
 * Runs the drum kit screen as a libGDX application. It draws the background and drums through a
 * zoomed orthographic camera, turns touches into world coordinates and matches them to drum hit
 * areas to play sounds. Settings from SettingsHolder.current are applied on create and again on
 * resume, which starts the enabled metronome and beat players, while pause stops them along with
 * any recording or playback. The Menu sees every touch first, and only touches it does not consume
 * reach the drums. RecordPlayer calls play(x, y) during playback, which plays every hit without
 * mirroring or repeat filtering.
 */
package com.ixrolix.playdrums;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.ixrolix.playdrums.buttons.Menu;

import java.util.Date;

public class PlayDrums implements ApplicationListener, InputProcessor,
		Playable {

	public static final int VIEWPORT_WIDTH = 1024;
	/**
	 * Set in resize from the screen's aspect ratio, and zero until resize first runs.
	 */
	public static int VIEWPORT_HEIGTH;

	private OrthographicCamera camera;
	private TextureLoader textureLoader;
	private SpriteBatch batch;

	private String skin;
	private long lastDraggedTime;
	/**
	 * Minimum gap in milliseconds between hits produced by dragging.
	 */
	private static int DRAG_PERIOD = 100;
	private boolean isRolls = false;
	public static boolean lefty;
	public static Record selectedRecord;

	@Override
	public void create() {
		batch = new SpriteBatch();
		textureLoader = TextureLoader.instance;
		// The texture loader must be initialised before updateSettings, which loads the skin into
		// it.
		textureLoader.init();

		Gdx.input.setInputProcessor(this);
		skin = "green";
		// Menu, RecordPlayer and Metronome are created here because updateSettings calls
		// Metronome.getInstance() and render and the input handlers use Menu.instance.
		Menu.initInstance();
		RecordPlayer.init(this);
		Metronome.init();
		updateSettings();
	}

	@Override
	public void resize(int width, int height) {
		int w = VIEWPORT_WIDTH;
		// Integer arithmetic: a 1280 by 720 screen gives 1024 * 720 / 1280 = 576.
		int h = w * height / width;
		VIEWPORT_HEIGTH = h;
		camera = new OrthographicCamera(w, h);
		camera.position.x = 480;
		camera.position.y = 336;
		// A zoom of 0.45 shows about 461 world units across, centred at (480, 336).
		camera.zoom = 0.45f;
	}

	public void updateSettings() {
		long start = System.currentTimeMillis();
		SoundsPlayer.instance.updateSettings();
		textureLoader.loadSkin(SettingsHolder.current.skin());

		SoundsPlayer.instance.loadKit(SettingsHolder.current.kit());

		// Metronome.play does nothing while the current metronome runs. After pause has killed it,
		// resume starts a new one with the current settings.
		if(SettingsHolder.current.enableMetronome()) Metronome.getInstance().play(SettingsHolder.current.metronomeSound(),SettingsHolder.current.volume(),SettingsHolder.current.metronomeTimeSignature(),SettingsHolder.current.metronomeBPM());
		if (SettingsHolder.current.enableDrumBeat()) BeatPlayer.drumIntance.play(SettingsHolder.current.drumBeatSound(), SettingsHolder.current.volume(), true);
		if (SettingsHolder.current.enableMusicBeat()) BeatPlayer.drumIntance.play(SettingsHolder.current.musicBeatSound(), SettingsHolder.current.volume(), false);
		
		isRolls = SettingsHolder.current.isRolls();
		lefty = SettingsHolder.current.leftyMode();
		Gdx.app.log("Pocket Drums", "Settings update time " + (System.currentTimeMillis() - start));
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The background is drawn 1024 by 543 with its bottom edge at y 614 - 490 = 124.
		batch.draw(textureLoader.BACKGROUND, Positions.BACKGROUND_X,
				614 - Positions.BACKGROUND_Y, 1024, 543);

		for (Drum drum : textureLoader.allDrums) {
			drum.draw(batch);
		}
		batch.end();
		
		Menu.instance.draw();

	}

	@Override
	public void pause() {
		// Everything that plays or records is stopped here. resume calls updateSettings, which
		// restarts only the players that are enabled.
		Metronome.getInstance().kill();
		RecordPlayer.instance.stop();
		Recorder.instance.stop();
		BeatPlayer.musicInstance.stop();
		BeatPlayer.drumIntance.stop();
	}

	@Override
	public void resume() {
		updateSettings();
	}

	@Override
	public void dispose() {
		TextureLoader.instance.dispose();
		Menu.instance.dispose();
		SoundsPlayer.instance.dispose();
		BeatPlayer.musicInstance.dispose();
		BeatPlayer.drumIntance.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Input.Keys.MENU){
			Menu.instance.tab.open();
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	private void play(Vector3 vec) {
		play(vec.x, vec.y, false);
	}
	
	long start;
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		start = System.currentTimeMillis();
		// Menu.touchDown returns true when the touch hit the menu. In that case the drums are not
		// played and the drag timer is not reset.
		if(!Menu.instance.touchDown(x, y, pointer, button)) {
			Vector3 vec = new Vector3(x, y, 0);
			// Converts screen pixels, whose y runs downward, into the camera's world coordinates,
			// which the hit rectangles use.
			camera.unproject(vec);
			Gdx.app.log("TouchDown", "" + vec.x + " " + vec.y);
			play(vec);
			// The drag timer starts at the tap, so a drag must wait DRAG_PERIOD after the tap
			// before it plays.
			lastDraggedTime = new Date().getTime();
		}
		return false;
	}
	
	Rectangle	lastClicked;
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Clearing lastClicked lets the next tap on the same drum play again.
		lastClicked = null;
		Menu.instance.touchUp(x, y, pointer, button);
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		start = System.currentTimeMillis();
		if(!Menu.instance.touchDragged(x, y, pointer)) {
			Vector3 vec = new Vector3(x, y, 0);
			camera.unproject(vec);
			
			long currentTime = System.currentTimeMillis();
			// With DRAG_PERIOD at 100, drag events 40 ms and 120 ms after the last hit play only
			// the one at 120 ms. isLastClicked can still block that hit if it lands on the same
			// drum.
			if (currentTime - lastDraggedTime >= DRAG_PERIOD) {
				play(vec);
				lastDraggedTime = currentTime;
			}
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void play(float x, float y) {
		play(x, y, true);
	}

	/**
	 * recorded is true for playback, which plays every hit. In lefty mode a live touch's x is
	 * mirrored around x 462, the line the drums' leftX values mirror the kit about, e.g. 505
	 * becomes 419. The Recorder stores the mirrored coordinates, so playback is not mirrored again.
	 */
	public void play(float x, float y, boolean recorded) {
		if(lefty && !recorded) {
			x = 924 - x;
		}
		// Every call is passed to the Recorder, including touches that miss all drums and hits
		// that isLastClicked suppresses.
		Recorder.instance.play(x, y);
		
		// The areas are tested in this order and the first match wins, so where rectangles overlap
		// the earlier drum takes the touch.
		if (ButtonPositions.CRASH.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.CRASH))
				SoundsPlayer.instance.playCrashCymbal();
		} else if (ButtonPositions.TOM1.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.TOM1))
				SoundsPlayer.instance.playHangingTom1();
		} else if (ButtonPositions.TOM2.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.TOM2))
				SoundsPlayer.instance.playHangingTom2();
		} else if (ButtonPositions.BELL.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.BELL))
				SoundsPlayer.instance.playBell();
		} else if (ButtonPositions.RIDE.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.RIDE))
				SoundsPlayer.instance.playRideCymbal();
		} else if (ButtonPositions.HI_HAT_OPEN.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.HI_HAT_OPEN))
				SoundsPlayer.instance.playHiHatOpen();
		} else if (ButtonPositions.HI_HAT_CLOSED.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.HI_HAT_CLOSED))
				SoundsPlayer.instance.playHiHatClosed();
		} else if (ButtonPositions.RIM.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.RIM))
				SoundsPlayer.instance.playRim();
		} else if (ButtonPositions.SNARE.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.SNARE))
				SoundsPlayer.instance.playSnare();
		} else if (ButtonPositions.BASS.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.BASS))
				SoundsPlayer.instance.playBass();
		} else if (ButtonPositions.FLOOR_TOM.contains(x, y)) {
			if (recorded || isLastClicked(ButtonPositions.FLOOR_TOM))
				SoundsPlayer.instance.playFloorTom();
		}
	}

	/**
	 * Compares Rectangle objects by identity. It returns true and remembers rect when rect differs
	 * from the last area played or when rolls are on. Repeated touches on the same area return
	 * false until touchUp clears lastClicked.
	 */
	boolean isLastClicked(Rectangle rect) {
		boolean res;
		if (lastClicked != rect || isRolls) {
			res = true;
			lastClicked = rect;
		} else {
			res = false;
		}
		return res;
	}
}
