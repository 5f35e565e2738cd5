/*
 * Menu button that shows the selected texture while it is touched and, as soon as it is pressed,
 * fires the videos click event to every registered MenuButtonClickListener. init must run first,
 * because the constructor and both touch handlers crop the static textures it loads.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolix.playdrums.listeners.ListenersHolder;

public class VideosButton extends MenuButton {
    private static String path;
    private static Texture selectedTexture;
    private static Texture unselectedTexture;

    private static int cropWidth = 176;
    private static int cropHeight = 102;
    private static float widthWeight = 0.721f;
    private static float heightWeight = 0.74f;

    Integer selectY;
    protected int xWeight;

    public static void init() {
        path = "data/textures/menu/videos";
        selectedTexture = new Texture(path + "-selected.png");
        unselectedTexture = new Texture(path + ".png");
    }

    public VideosButton() {
        super(new TextureRegion(unselectedTexture, cropWidth, cropHeight), widthWeight, heightWeight);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        // Each press and each release builds a new region, both cropped to the same 176 by 102
        // area.
        setRegion(new TextureRegion(selectedTexture, cropWidth, cropHeight));
        ListenersHolder.instance.fireVideosClickEvent();
        return true;
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        setRegion(new TextureRegion(unselectedTexture, cropWidth, cropHeight));
    }
}
