/*
 * Callbacks for a window's focus being gained or lost.
 */
package de.lormetia.swing.ui.windowFocusFrame;

public interface WindowFocusObserver {
    public void updateFocusGained();

    public void updateFocusLost();
}
