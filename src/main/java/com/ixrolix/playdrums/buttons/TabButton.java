/*
 * Lets the user drag the menu tab vertically and reports each movement as a relative Y delta
 * through ListenersHolder. init must run before any TabButton is built, because the constructor
 * crops the shared static texture. touchDown records the pointer's screen Y, touchDragged turns
 * pointer motion into deltas that keep the expected Y between 0 and Menu.HEIGHT, and touchUp asks
 * for a full open or close based on the last drag direction.
 */
package com.ixrolix.playdrums.buttons;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.ixrolix.playdrums.listeners.ListenersHolder;

public class TabButton extends MenuButton {
    private static String path;
    private static Texture texture;
    private static int cropWidth = 218;
    private static int cropHeight = 90;
    private static float widthWeight = 0.8f;
    private static float heightWeight = 0.85f;

    /**
     * Null until a drag happens. True when the last drag moved the pointer up the screen or not at
     * all, since input Y grows downward.
     */
    private Boolean dragDirection;
    Integer selectY;

    public static void init() {
        path = "data/textures/menu/tab";
        texture = new Texture(path + ".png");
    }

    public TabButton() {
        super(new TextureRegion(texture, cropWidth, cropHeight), widthWeight, heightWeight);
        setY(0);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        selectY = Gdx.input.getY(pointer);
        return true;
    }

    @Override
    public void touchDragged(float x, float y, int pointer) {

        // Example: getY() 100, selectY 500 and the pointer now at 480 give expectedY 120 and a
        // delta of 20. selectY only advances in this in-range branch.
        float expectedY = getY() + selectY - Gdx.input.getY(pointer);

        dragDirection = (selectY - Gdx.input.getY(pointer)) >= 0;
        if (expectedY > Menu.HEIGHT) {
            ListenersHolder.instance.fireMenuPositionChangedEvent(Menu.HEIGHT - getY());
        } else if (expectedY < 0) {
            ListenersHolder.instance.fireMenuPositionChangedEvent(-getY());
        } else {
            ListenersHolder.instance.fireMenuPositionChangedEvent(selectY - Gdx.input.getY(pointer));
            selectY = Gdx.input.getY(pointer);
        }

    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        selectY = null;
        // A tap with no drag leaves this null, so no snap fires.
        if (dragDirection != null) {
            if (dragDirection == true) {
                ListenersHolder.instance.fireMenuPositionChangedEvent(Menu.HEIGHT - getY());
            } else {
                ListenersHolder.instance.fireMenuPositionChangedEvent(-getY());
            }
            dragDirection = null;
        }

    }

    public void open() {

        if (getY() == 0) {
            ListenersHolder.instance.fireMenuPositionChangedEvent(Menu.HEIGHT - getY());
        } else {
            close();
        }

    }

    public void close() {
        // Asks for a move of -Menu.HEIGHT whatever the current Y is.
        ListenersHolder.instance.fireMenuPositionChangedEvent(-Menu.HEIGHT);
    }
}
