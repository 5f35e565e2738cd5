/*
 * Receives the relative vertical distance the menu should move.
 */
package com.ixrolix.playdrums.listeners;

public interface MenuPositionChangeListener {
    public void menuPositionChanged(float delta);
}
