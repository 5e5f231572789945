/*
 * Lets observers register and be told when a window gains or loses focus.
 */
package de.lormetia.swing.ui.windowFocusFrame;

public interface WindowFocusObservable {
    public void addObserver(WindowFocusObserver observer);

    public void deleteObserver(WindowFocusObserver observer);

    public void notifyObserversFocusGained();

    public void notifyObserversFocusLost();
}
