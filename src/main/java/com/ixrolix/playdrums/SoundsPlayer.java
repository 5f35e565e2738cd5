/*
 * Plays the drum-kit sounds through libGDX and flashes the matching Drum sprites taken from
 * TextureLoader.instance, with optional echo repeats and a second bass hit. The shared instance
 * copies volume, pitch, delay, double-bass and crash-with-bass values from SettingsHolder.current
 * when it is built and again on each updateSettings call. loadKit has to run before any play
 * method, because only the load methods fill the Sound fields. Every public play method goes
 * through playSound, which plays the sound once, starts the flashes and, when delay or doubleBass
 * is non-zero, starts a DelayPlayer thread that reads the same cached fields while it runs.
 */
package com.ixrolix.playdrums;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

/**
 * Класс воспроизведения звуков барабанов
 * 
 */
public class SoundsPlayer implements Disposable{

    /**
     * Suffixes that follow the kit root, so for a kit named "Rock" the snare path is
     * "data/Audio/Kits/Rock/RockSnare.ogg".
     */
    private static final String CRASH_CYMBAL    = "Crash";
    private static final String RIDE_CYMBAL     = "Ride";
    private static final String BELL            = "Bell";
    private static final String HANGING_TOM_1   = "Tom1";
    private static final String HANGING_TOM_2   = "Tom2";
    private static final String FLOOR_TOM       = "Tom3";
    private static final String SNARE           = "Snare";
    private static final String RIM             = "Rim";
    private static final String HI_HAT_CLOSED   = "HHClosed";
    private static final String HI_HAT_OPEN     = "HHOpen";
    private static final String BASS            = "Bass";
    
    private static final String FILE_FORMAT     = ".ogg";
    /**
     * Built when the class loads, so the constructor reads SettingsHolder.current at that moment,
     * and SettingsHolder must be ready before SoundsPlayer is first touched.
     */
    public static SoundsPlayer instance = new SoundsPlayer();
    private Sound crash;
    private Sound ride;
    private Sound bell;
    private Sound tom1;
    private Sound tom2;
    private Sound floor_tom;
    private Sound snare;
    private Sound rim;
    private Sound hi_hat_open;
    private Sound hi_hat_closed;
    private Sound bass;
    private String currentKit;
    /**
     * Path prefix that every load method joins with its own suffix and FILE_FORMAT; loadKit sets
     * it first.
     */
    private String currentRoot;
    private float volume;
    private float pitch;
    /**
     * Delay and doubleBass are in seconds: DelayPlayer sleeps for the value times 1000
     * milliseconds, and 0 turns the feature off.
     */
    private float delay;
    private float doubleBass;
    private boolean crashWBass;
    
    private SoundsPlayer(){
        updateSettings();
    }
    
    /**
     * Must be called again after the settings change, since the play paths read only these cached
     * copies; a DelayPlayer that is already running picks up new values on its next step.
     */
    public void updateSettings(){
        volume = SettingsHolder.current.volume();
        pitch = SettingsHolder.current.pitch();
        delay = SettingsHolder.current.delay();
        doubleBass = SettingsHolder.current.doubleBass();
        crashWBass = SettingsHolder.current.crashWithBassDrum();
    }
    
    /**
     * Метод загрузки воспроизводимых звуков
     * @param name Имя загружаемого набора
     */
    public void loadKit(String name){
        currentKit = name;
        currentRoot = "data/Audio/Kits/"+name+"/"+name;
        loadCrashCymbal();
        loadHangingTom1();
        loadHangingTom2();
        loadRideCymbal();
        loadBell();
        loadHiHatOpen();
        loadHiHatClosed();
        loadSnare();
        loadRim();
        loadBass();
        loadFloorTom();
    }
    
    /**
     * Основной метод проигрывания звуков (звуки на вспышки)
     * @param sound - звук
     * @param animations - вспышки
     */
    private void playSound(Sound sound, Drum... animations) {
        // Pan 0 keeps the sound centred; volume and pitch come from the cached settings.
        sound.play(volume,pitch,0.0f);
        // Compares against the loaded closed hi-hat and bass objects: the first gives the weaker
        // flash, the second makes the sound eligible for the double-bass repeat.
        boolean isHiHatClosed = sound.equals(hi_hat_closed);
        boolean isBass = sound.equals(bass);
        playAnimations(animations, isHiHatClosed);
        // A fresh thread starts for every hit while either effect is on, so fast playing runs
        // several threads at once.
        if (delay!=0f || doubleBass!=0f){
            new DelayPlayer(sound, isHiHatClosed, isBass, animations).start();
        }
    }
    /**
     * Запуск вспышки бубна
     * @param animations
     * @param isPartly
     */
    private void playAnimations(Drum[] animations, boolean isPartly){
        // A closed hi-hat calls startAnimation(0.5f); every other sound uses the no-argument call.
        for (Drum animation : animations) {
            if (isPartly){
                animation.startAnimation(0.5f);
            } else {
                animation.startAnimation();
            }
        }
    }
    
    public void playCrashCymbal() {
        playSound(crash,TextureLoader.instance.CRASH);
        // With crash-with-bass on, a crash also goes through playBass, which can start its own
        // DelayPlayer for echoes and double bass.
        if (crashWBass){
            playBass();
        }
    }

    public void playHangingTom1() {
        playSound(tom1,TextureLoader.instance.TOM1);
    }

    public void playHangingTom2() {
        playSound(tom2,TextureLoader.instance.TOM2);
    }

    public void playRideCymbal() {
        playSound(ride,TextureLoader.instance.RIDE);
    }
    
    public void playBell() {
        // The bell has no sprite of its own and flashes the ride, just as rim flashes the snare
        // and both hi-hat sounds flash HI_HAT.
        playSound(bell,TextureLoader.instance.RIDE);
    }

    public void playHiHatOpen() {
        playSound(hi_hat_open,TextureLoader.instance.HI_HAT);
    }

    public void playHiHatClosed() {
        // Stops every playing instance of the open hi-hat before the closed one sounds, cutting
        // off an open hat that is still ringing.
        hi_hat_open.stop();
        playSound(hi_hat_closed,TextureLoader.instance.HI_HAT);
    }

    public void playSnare() {
        playSound(snare,TextureLoader.instance.SNARE);
    }
    
    public void playRim() {
        playSound(rim,TextureLoader.instance.SNARE);
    }

    public void playBass() {
        // One bass hit flashes three sprites together: the drum, the pedal and the drum head.
        playSound(bass,TextureLoader.instance.BASS,TextureLoader.instance.PEDAL,TextureLoader.instance.BUSSDRUMHEAD);
    }
    
    public void playFloorTom() {
        playSound(floor_tom,TextureLoader.instance.TOM3);
    }
    
    public void loadCrashCymbal() {
        // Disposes the previous Sound so that reloading replaces it instead of keeping it alive;
        // the same pattern repeats in every load method below.
        if (crash != null) {
            crash.dispose();
        }
        crash = Gdx.audio.newSound(Gdx.files.internal(currentRoot+CRASH_CYMBAL+FILE_FORMAT));
    }

    public void loadHangingTom1() {
        if (tom1 != null) {
            tom1.dispose();
        }
        tom1 = Gdx.audio.newSound(Gdx.files.internal(currentRoot+HANGING_TOM_1+FILE_FORMAT));
    }

    public void loadHangingTom2() {
        if (tom2 != null) {
            tom2.dispose();
        }
        tom2 = Gdx.audio.newSound(Gdx.files.internal(currentRoot+HANGING_TOM_2+FILE_FORMAT));
    }

    public void loadRideCymbal() {
        if (ride != null) {
            ride.dispose();
        }
        ride = Gdx.audio.newSound(Gdx.files.internal(currentRoot+RIDE_CYMBAL+FILE_FORMAT));
    }
    
    public void loadBell() {
        if (bell != null) {
            bell.dispose();
        }
        bell = Gdx.audio.newSound(Gdx.files.internal(currentRoot+BELL+FILE_FORMAT));
    }

    public void loadHiHatOpen() {
        if (hi_hat_open != null) {
            hi_hat_open.dispose();
        }
        hi_hat_open = Gdx.audio.newSound(Gdx.files.internal(currentRoot+HI_HAT_OPEN+FILE_FORMAT));
    }

    public void loadHiHatClosed() {
        if (hi_hat_closed != null) {
            hi_hat_closed.dispose();
        }
        hi_hat_closed = Gdx.audio.newSound(Gdx.files.internal(currentRoot+HI_HAT_CLOSED+FILE_FORMAT));
    }

    public void loadSnare() {
        if (snare != null) {
            snare.dispose();
        }
        snare = Gdx.audio.newSound(Gdx.files.internal(currentRoot+SNARE+FILE_FORMAT));
    }
    
    public void loadRim() {
        if (rim != null) {
            rim.dispose();
        }
        rim = Gdx.audio.newSound(Gdx.files.internal(currentRoot+RIM+FILE_FORMAT));
    }

    public void loadBass() {
        if (bass != null) {
            bass.dispose();
        }
        bass = Gdx.audio.newSound(Gdx.files.internal(currentRoot+BASS+FILE_FORMAT));
    }
    
    public void loadFloorTom() {
        if (floor_tom != null) {
            floor_tom.dispose();
        }
        floor_tom = Gdx.audio.newSound(Gdx.files.internal(currentRoot+FLOOR_TOM+FILE_FORMAT));
    }

    @Override
    public void dispose() {
        if (crash != null) {
            crash.dispose();
        }
        if (bass != null) {
            bass.dispose();
        }
        if (floor_tom != null) {
            floor_tom.dispose();
        }
        if (tom1 != null) {
            tom1.dispose();
        }
        if (tom2 != null) {
            tom2.dispose();
        }
        if (ride != null) {
            ride.dispose();
        }
        if (rim != null) {
            rim.dispose();
        }
        if (bell != null) {
            bell.dispose();
        }
        if (snare != null) {
            snare.dispose();
        }
        if (hi_hat_closed != null) {
            hi_hat_closed.dispose();
        }
        if (hi_hat_open != null) {
            hi_hat_open.dispose();
        }
    }
    /**
     * Класс для воспроизведения звука и вспышки в отдельном потоке с задержкой для delay и doubleBass
     */
    private class DelayPlayer extends Thread{
        Sound sound;
        Drum[] animations;
        boolean isHiHatClosed, isBass;

        public DelayPlayer(Sound sound, boolean isHiHatClosed, boolean isBass, Drum... animations) {
            this.sound = sound;
            this.isHiHatClosed = isHiHatClosed;
            this.animations = animations;
            this.isBass = isBass;
        }

        @Override
        public void run() {
            // The echoes run first, so with both effects on the double-bass hit comes only after
            // all five echoes plus the doubleBass wait.
            if (delay!=0f){
                delay();
            }
            if (doubleBass!=0f && isBass){
                doubleBass();
            }
        }
        
        private void delay(){
            try {
                // Each echo is one sixth quieter: with volume 0.6 the step is 0.1 and the echoes
                // play at 0.5, 0.4, 0.3, 0.2 and 0.1, so they never reach zero.
                float volumeDelta = volume/6;
                float delayVolume = volume-volumeDelta;
                for (int i = 0; i < 5; i++) {
                    // The cast truncates, so a delay of 0.25 gives a 250 ms sleep before each
                    // echo.
                    Thread.sleep((int)(delay*1000));
                    sound.play(delayVolume, pitch, 0f);
                    // The flash repeats with every echo, keeping the same half strength for a
                    // closed hi-hat.
                    playAnimations(animations,isHiHatClosed);
                    delayVolume -= volumeDelta;
                }
            } catch (InterruptedException e) {
            }
        }
        
        /**
         * Plays one extra hit at full volume after doubleBass seconds; run() only calls this for
         * the bass sound.
         */
        private void doubleBass(){
            try {
                Thread.sleep((int)(doubleBass*1000));
                sound.play(volume, pitch, 0f);
                playAnimations(animations,isHiHatClosed);
            } catch (InterruptedException e) {
            }
        }
    }
}
