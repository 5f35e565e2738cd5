/*
 * Creates the Drum sprites and background that are drawn on screen, split into a generic set
 * shared by every skin and a per-skin set of shells and rack. init has to run first to load the
 * generic drums and the background; loadSkin then refills allDrums with the generic drums plus the
 * skin's drums and sorts the list for drawing. SoundsPlayer reads the public Drum fields to start
 * flashes, so they must be loaded before any sound plays. dispose releases the drums in allDrums
 * and the background texture, and resets the skin name so that the next loadSkin reloads.
 */
package com.ixrolix.playdrums;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Загрузчик текстур и анимаций барабанов
 * 
 */
public class TextureLoader implements Disposable{
    
    /**
     * The constructor loads nothing, so every Drum field and BACKGROUND stays null until init and
     * loadSkin run.
     */
    public static TextureLoader instance = new TextureLoader();
    
    public Drum CRASH;
    public Drum CRASH_STAND;
    public Drum RIDE;
    public Drum RIDE_STAND;
    public Drum TOM1;
    public Drum TOM2;
    public Drum TOM3;
    public Drum SNARE;
    public Drum SNARE_STAND;
    public Drum TOMSRACK;
    public Drum HI_HAT;
    public Drum HI_HAT_STAND;
    public Drum PEDAL;
    public Drum BASS;
    public Drum BUSSDRUMHEAD;
    public TextureRegion BACKGROUND;
    /**
     * Name of the loaded skin, compared by loadSkin to skip reloading the same skin.
     */
    String currentSkin;
    /**
     * Drums from init that every skin reuses.
     */
    private List<Drum> genericDrums = new ArrayList<Drum>(7);
    /**
     * Drums rebuilt on each loadSkin call.
     */
    private List<Drum> additionalDrums = new ArrayList<Drum>(7);
    /**
     * Список всех загруженных барабанов для отрисовки
     */
    public List<Drum> allDrums = new ArrayList<Drum>(14);

    public TextureLoader() {
    }
    
    /**
     * Clears the list first so that a repeated call doesn't add the generic drums twice. All
     * textures come from data/textures/generic/.
     */
    public void init(){
        genericDrums.clear();
        String genericRoot = "data/textures/generic/";
        CRASH = new Drum(new Texture(Gdx.files.internal(genericRoot+"crash.png")),256,128)
                .setWidth(Positions.CRASH_WIDTH)
                .setX(Positions.CRASH_X)
                .setY(Positions.CRASH_Y)
                .setzPriority(10)
                .setLeftX(530);
        genericDrums.add(CRASH);

        CRASH_STAND = new Drum(new Texture(Gdx.files.internal(genericRoot+"crash_stand.png")),192,337)
                .setWidth(Positions.CRASH_STAND_WIDTH)
                .setX(Positions.CRASH_STAND_X)
                .setY(Positions.CRASH_STAND_Y)
                .setzPriority(0)
                .setLeftX(495);
        genericDrums.add(CRASH_STAND);

        RIDE = new Drum(new Texture(Gdx.files.internal(genericRoot+"ride.png")),377,175)
                .setWidth(Positions.RIDE_WIDTH)
                .setX(Positions.RIDE_X)
                .setY(Positions.RIDE_Y)
                .setzPriority(10)
                .setLeftX(141);
        genericDrums.add(RIDE);

        RIDE_STAND = new Drum(new Texture(Gdx.files.internal(genericRoot+"ride_stand.png")),256,400)
                .setWidth(Positions.RIDE_STAND_WIDTH)
                .setX(Positions.RIDE_STAND_X)
                .setY(Positions.RIDE_STAND_Y)
                .setzPriority(0)
                .setLeftX(247);
        genericDrums.add(RIDE_STAND);

        SNARE_STAND = new Drum(new Texture(Gdx.files.internal(genericRoot+"snare_stand.png")),256,400)
                .setWidth(Positions.SNARE_STAND_WIDTH)
                .setX(Positions.SNARE_STAND_X)
                .setY(Positions.SNARE_STAND_Y)
                .setzPriority(0)
                .setLeftX(455);
        genericDrums.add(SNARE_STAND);

        HI_HAT = new Drum(new Texture(Gdx.files.internal(genericRoot+"hihat_closed.png")),242,200)
                .setWidth(Positions.HI_HAT_WIDTH)
                .setX(Positions.HI_HAT_X)
                .setY(Positions.HI_HAT_Y)
                .setzPriority(10)
                .setLeftX(517);
        // After the closed base image the hi-hat gets a mid frame and then an open frame.
        HI_HAT.addAnimation(new Texture(Gdx.files.internal(genericRoot+"hihat_mid.png")))
                .addAnimation(new Texture(Gdx.files.internal(genericRoot+"hihat_open.png")));
        genericDrums.add(HI_HAT);

        PEDAL = new Drum(new Texture(Gdx.files.internal(genericRoot+"pedal_up.png")),100,256)
                .setWidth(Positions.PEDAL_WIDTH)
                .setX(Positions.PEDAL_X)
                .setY(Positions.PEDAL_Y)
                .setzPriority(10)
                .setLeftX(435);
        // Pedal frames run up, mid, down and back to mid, so the press returns toward rest.
        PEDAL.addAnimation(new Texture(Gdx.files.internal(genericRoot+"pedal_mid.png")))
                .addAnimation(new Texture(Gdx.files.internal(genericRoot+"pedal_down.png")))
                .addAnimation(new Texture(Gdx.files.internal(genericRoot+"pedal_mid.png")));
        PEDAL.isAnimateBigger = false;
        genericDrums.add(PEDAL);

        // The drum head's base image is the mid frame, followed by a down frame.
        BUSSDRUMHEAD = new Drum(new Texture(Gdx.files.internal(genericRoot+"bassdrumhead_mid.png")),246,145)
                .setWidth(Positions.BUSSDRUMHEAD_WIDTH)
                .setX(Positions.BUSSDRUMHEAD_X)
                .setY(Positions.BUSSDRUMHEAD_Y)
                .setzPriority(3)
                .setLeftX(378);
        BUSSDRUMHEAD.addAnimation(new Texture(Gdx.files.internal(genericRoot+"bassdrumhead_down.png")));
        genericDrums.add(BUSSDRUMHEAD);
        
        // Region covering 1024 by 542 pixels from the texture's origin.
        BACKGROUND = new TextureRegion(new Texture(Gdx.files.internal("data/textures/background.png")),1024, 542);
    }
    
    
    /**
     * Метод загрузки набора отрисовываемых бубнов
     * @param name Имя набора барабанов
     */
    public void loadSkin(String name){
        if (!name.equals(currentSkin)){
            currentSkin = name;
            // Both lists are rebuilt from scratch: generic drums go in first and the skin drums
            // are added at the end, so a skin switch leaves no old drums in the draw list.
            additionalDrums.clear();
            allDrums.clear();
            allDrums.addAll(genericDrums);
            FileHandle skin = Gdx.files.internal("data/textures/skins/"+name);
            // The old skin drum is disposed before it is replaced; the same check precedes each of
            // the six skin drums.
            if (TOM1!=null){
                TOM1.dispose();
            }
            TOM1 = new Drum(new Texture(skin.child("tom1_"+name+".png")),165,171)
                    .setWidth(Positions.TOM1_WIDTH)
                    .setX(Positions.TOM1_X)
                    .setY(Positions.TOM1_Y)
                    .setzPriority(5)
                    .setLeftX(465);
            additionalDrums.add(TOM1);

            if (TOM2!=null){
                TOM2.dispose();
            }
            TOM2 = new Drum(new Texture(skin.child("tom2_"+name+".png")),180,192)
                    .setWidth(Positions.TOM2_WIDTH)
                    .setX(Positions.TOM2_X)
                    .setY(Positions.TOM2_Y)
                    .setzPriority(5)
                    .setLeftX(342);
            additionalDrums.add(TOM2);

            if (TOM3!=null){
                TOM3.dispose();
            }
            TOM3 = new Drum(new Texture(skin.child("floortom_"+name+".png")),375,388)
                    .setWidth(Positions.FLOORTOM_WIDTH)
                    .setX(Positions.FLOORTOM_X)
                    .setY(Positions.FLOORTOM_Y)
                    .setzPriority(5)
                    .setLeftX(200);
            additionalDrums.add(TOM3);

            if (BASS!=null){
                BASS.dispose();
            }
            BASS = new Drum(new Texture(skin.child("bassdrum_"+name+".png")),290,305)
                    .setWidth(Positions.BASSDRUM_WIDTH)
                    .setX(Positions.BASSDRUM_X)
                    .setY(Positions.BASSDRUM_Y)
                    .setzPriority(2)
                    .setLeftX(365);
            additionalDrums.add(BASS);

            if (SNARE!=null){
                SNARE.dispose();
            }
            SNARE = new Drum(new Texture(skin.child("snare_"+name+".png")),242,217)
                    .setWidth(Positions.SNARE_WIDTH)
                    .setX(Positions.SNARE_X)
                    .setY(Positions.SNARE_Y)
                    .setzPriority(7)
                    .setLeftX(491);
            additionalDrums.add(SNARE);

            if (TOMSRACK!=null){
                TOMSRACK.dispose();
            }
            TOMSRACK = new Drum(new Texture(skin.child("tomsrack_"+name+".png")),30,85)
                    .setWidth(Positions.TOMSRACK_WIDTH)
                    .setX(Positions.TOMSRACK_X)
                    .setY(Positions.TOMSRACK_Y)
                    .setzPriority(7)
                    .setLeftX(454);
            additionalDrums.add(TOMSRACK);
            allDrums.addAll(additionalDrums);
            // Sorting only after all drums are in gives one draw order for the whole set, based on
            // Drum's own ordering.
            Collections.sort(allDrums);
        }
    }
    
    @Override
    public void dispose() {
        // Clearing the name makes the next loadSkin call rebuild even with the same skin name.
        currentSkin = null;
        for (Drum drum : allDrums) {
            drum.dispose();
        }
        // The background texture is freed through its region, since BACKGROUND is not in allDrums.
        BACKGROUND.getTexture().dispose();
    }
}
