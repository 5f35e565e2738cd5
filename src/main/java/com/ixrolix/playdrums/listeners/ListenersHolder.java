/*
 * Single shared event hub. Each fire method passes its event synchronously to every listener in
 * its list, in the order the listeners were added. Listeners register by adding themselves to the
 * public lists on instance.
 */
package com.ixrolix.playdrums.listeners;

import java.util.ArrayList;
import java.util.List;

public class ListenersHolder {

    public static ListenersHolder instance = new ListenersHolder();

    /**
     * A callback must not add or remove entries, because these ArrayLists are walked with for-each
     * loops and would throw ConcurrentModificationException.
     */
    public List<MenuPositionChangeListener> menuPositionChangeListeners = new ArrayList<MenuPositionChangeListener>();
    public List<MenuButtonClickListener> menuButtonClickListeners = new ArrayList<MenuButtonClickListener>();

    /**
     * delta is a relative move, not an absolute position.
     */
    public void fireMenuPositionChangedEvent(float delta) {
        for (MenuPositionChangeListener l : menuPositionChangeListeners) {
            l.menuPositionChanged(delta);
        }
    }

    public void fireSettingsClickEvent() {
        for (MenuButtonClickListener l : menuButtonClickListeners) {
            l.settingsButtonClicked();
        }
    }

    public void fireMetronomeClickEvent() {
        for (MenuButtonClickListener l : menuButtonClickListeners) {
            l.metronomeButtonClicked();
        }
    }

    public void fireKitsClickEvent() {
        for (MenuButtonClickListener l : menuButtonClickListeners) {
            l.kitsButtonClicked();
        }
    }

    public void fireVideosClickEvent() {
        for (MenuButtonClickListener l : menuButtonClickListeners) {
            l.videosButtonClicked();
        }
    }

    public void fireIpodClickEvent() {
        for (MenuButtonClickListener l : menuButtonClickListeners) {
            l.ipodButtonClicked();
        }
    }

    public void fireOpenClickEvent() {
        for (MenuButtonClickListener l : menuButtonClickListeners) {
            l.openButtonClicked();
        }
    }

}
