package com.ixrolix.playdrums;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

import java.io.File;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs the game on libGDX's headless backend. Mockito stands in for the GPU and the audio
 * device; the screen is 800x480, the pointer's y is what the test sets, and external files live
 * under target/home.
 */
public abstract class GdxTestBase {

	static PlayDrums game;
	static Preferences prefs;
	static int pointerY;
	/** Each sound played, as its file name, in order. */
	static final List<String> played = Collections.synchronizedList(new ArrayList<String>());
	static final List<Long> playedAt = Collections.synchronizedList(new ArrayList<Long>());
	static final Map<String, Sound> sounds = new HashMap<String, Sound>();
	static final Map<String, Music> music = new HashMap<String, Music>();

	@BeforeClass
	public static void startGame() {
		if (game != null) {
			return;
		}
		// The headless backend takes its external folder from user.home once, as it loads.
		String home = System.getProperty("user.home");
		System.setProperty("user.home", new File("target/home").getAbsolutePath());
		HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
		});
		System.setProperty("user.home", home);
		Gdx.gl = Gdx.gl20 = mock(GL20.class, new Answer<Object>() {
			public Object answer(InvocationOnMock call) throws Throwable {
				String name = call.getMethod().getName();
				if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
					int pname = (Integer) call.getArgument(1);
					((IntBuffer) call.getArgument(2)).put(0,
							pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
					return null;
				}
				return call.getMethod().getReturnType() == int.class ? 1 : RETURNS_DEFAULTS.answer(call);
			}
		});
		Gdx.graphics = new MockGraphics() {
			public int getWidth() {
				return 800;
			}

			public int getHeight() {
				return 480;
			}
		};
		Gdx.input = new MockInput() {
			public int getY(int pointer) {
				return pointerY;
			}
		};
		Gdx.audio = mock(Audio.class, new Answer<Object>() {
			public Object answer(InvocationOnMock call) {
				String file = ((FileHandle) call.getArgument(0)).name();
				if (call.getMethod().getName().equals("newMusic")) {
					music.put(file, mock(Music.class));
					return music.get(file);
				}
				sounds.put(file, mock(Sound.class, new Answer<Object>() {
					public Object answer(InvocationOnMock call) throws Throwable {
						if (call.getMethod().getName().equals("play")) {
							playedAt.add(System.currentTimeMillis());
							played.add(file);
							return 1L;
						}
						return RETURNS_DEFAULTS.answer(call);
					}
				}));
				return sounds.get(file);
			}
		});
		prefs = app.getPreferences("playdrums-test");
		SettingsHolder.current = new PreferencesSettings(prefs);
		ActionsHolder.instance.actionResolver = new ActionResolver() {
			public void showLoading(String text) {
			}

			public void hideLoading() {
			}
		};
		game = new PlayDrums();
		game.create();
		game.resize(800, 480);
		game.render();
	}

	/**
	 * Settings are the defaults unless the test puts others and calls settings().
	 */
	@Before
	public void resetGame() {
		prefs.clear();
		settings();
	}

	@After
	public void pauseGame() throws InterruptedException {
		game.pause();
		// Lets threads and flashes of the last hits end.
		Thread.sleep(200);
	}

	static void settings() {
		game.updateSettings();
		played.clear();
		playedAt.clear();
	}

	/** A tap at the world point, turned into screen coordinates as the camera shows them. */
	static void tap(float x, float y) {
		int screenX = Math.round(((x - 480) / 460.8f + 0.5f) * 800);
		int screenY = Math.round((0.5f - (y - 336) / 276.3f) * 480);
		game.touchDown(screenX, screenY, 0, 0);
		game.touchUp(screenX, screenY, 0, 0);
	}

	static String last() {
		return played.get(played.size() - 1);
	}
}
