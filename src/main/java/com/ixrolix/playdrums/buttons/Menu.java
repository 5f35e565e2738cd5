/*
 * Stage that builds and holds the bottom menu bar, reached as a singleton after initInstance. The
 * constructor fixes the bar height and starting y before creating any button, because button
 * constructors read Menu.HEIGHT and Menu.y. Each button class's static init loads its textures
 * just before that class is constructed. Buttons added through the MenuButton overload of addActor
 * are also registered as menu position change listeners, so shifting the menu moves them together.
 * The four iPod controls are built but are neither added to the stage nor registered.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixrolix.playdrums.listeners.ListenersHolder;

import java.util.ArrayList;

public class Menu extends Stage {
	
	private ArrayList<MenuButton> menuButtons;
	
	public static Menu instance;
	
	public static float HEIGHT;
	public static float y;

	public MenuBackground toolbar;
	public TabButton tab;
	public IPodButton iPod;
	public IPodNextButton iPodNext;
	public IPodPrevButton iPodPrev;
	public IPodPauseButton iPodPause;
	public IPodPlayButton iPodPlay;
	public MetronomeButton metronome;
	public SettingsButton settings;
	public KitsButton kits;
	public RecordButton record;
	public LoopButton loop;
	public PlayStopButton playStop;
	public OpenButton open;
	public VideosButton videos;
	
	public static void initInstance(){
		instance = new Menu();
	}
	
	public Menu(){
		super(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
		
		// With a 720-pixel-high screen, HEIGHT ≈ 64.7 and y ≈ -64.7. This places the bar just
		// below the bottom edge until it is moved.
		HEIGHT = Gdx.graphics.getHeight()/11.13F;
		y = -HEIGHT;

		// Initialize toolbar
		MenuBackground.init();
		toolbar = new MenuBackground();
		
		// Initialize tab button
		TabButton.init();
		tab = new TabButton();
		
		// Initialize settings button
		SettingsButton.init();
		settings = new SettingsButton();
		
		// Initialize iPod button
		IPodButton.init();
		iPod = new IPodButton();
		
		// Initialize kits button
		KitsButton.init();
		kits = new KitsButton();
		
		// Initialize metronome button
		MetronomeButton.init();
		metronome = new MetronomeButton();
		
		// Initialize record button
		RecordButton.init();
		record = new RecordButton();
		
		// Initialize playStop button
		PlayStopButton.init();
		// Must come after RecordButton, whose PUBLIC_WIDTH PlayStopButton reads to set its x.
		playStop = new PlayStopButton();
		
		// Initialize loop button
		LoopButton.init();
		loop = new LoopButton();
		
		// Initialize open button
		OpenButton.init();
		// Must come after LoopButton, whose PUBLIC_WIDTH sets OpenButton's x.
		open = new OpenButton();
		
		// Initialize videos button
		VideosButton.init();
		videos = new VideosButton();
		
		iPodNext = new IPodNextButton(new TextureRegion(new Texture("data/textures/menu/ipodnextButton.png"),30,30));
		iPodPrev = new IPodPrevButton(new TextureRegion(new Texture("data/textures/menu/ipodpreviousButton.png"),30,30));
		iPodPause = new IPodPauseButton(new TextureRegion(new Texture("data/textures/menu/ipodpauseButton.png"),22,29));
		iPodPlay = new IPodPlayButton(new TextureRegion(new Texture("data/textures/menu/ipodplayButton.png"),31,30));
		
		//Adding menu buttons to Array
		menuButtons = new ArrayList<MenuButton>(15);
		// The toolbar is added first so the Stage draws it beneath every button.
		menuButtons.add(toolbar);
		menuButtons.add(tab);
		menuButtons.add(settings);
		menuButtons.add(metronome);
		menuButtons.add(kits);
		menuButtons.add(playStop);
		menuButtons.add(record);
		menuButtons.add(loop);
		menuButtons.add(open);
		menuButtons.add(videos);
		menuButtons.add(iPod);
				
		//Adding buttons in Array to the Menu Stage
		for(MenuButton menuButton: menuButtons)
			addActor(menuButton);
	}
	
	@Override
	public void draw() {
		super.draw();
	}	
	
	/**
	 * This is an overload, not an override: only calls with a MenuButton argument reach it. It
	 * registers the button for position changes before adding it to the Stage.
	 */
	public void addActor(MenuButton actor){
		ListenersHolder.instance.menuPositionChangeListeners.add(actor);
		super.addActor(actor);
	}
	
	@Override
	public void dispose() {
		if(menuButtons == null ) return;
		// Each button disposes the texture it is currently showing.
		for(MenuButton menuButton: menuButtons)
			menuButton.dispose();
		// The iPod controls are not in menuButtons.
		iPodNext.dispose();
		iPodPrev.dispose();
		iPodPause.dispose();
		iPodPlay.dispose();
		super.dispose();
	}
}
