/*
 * Callbacks, one per menu button, that ListenersHolder's fire methods invoke on each registered
 * listener.
 */
package com.ixrolix.playdrums.listeners;

public interface MenuButtonClickListener {

    public void settingsButtonClicked();

    public void metronomeButtonClicked();

    public void kitsButtonClicked();

    public void videosButtonClicked();

    public void ipodButtonClicked();

    public void recordButtonClicked();

    public void loopButtonClicked();

    public void playStopButtonClicked();

    public void openButtonClicked();

}
