/*
 * A JFrame that passes its own window focus gains and losses on to registered observers. The
 * listener added in the constructor calls the two notify methods, which walk the observer list in
 * order of registration. An observer added twice is notified twice.
 */
package de.lormetia.swing.ui.windowFocusFrame;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

public class JWindowFocusFrame extends JFrame implements WindowFocusObservable {
    private static final long serialVersionUID = 2608033940961073037L;

    private List<WindowFocusObserver> observers;

    public JWindowFocusFrame() {
        super();
        observers = new ArrayList<>();
        addWindowFocusListener(new WindowFocusListener() {
            @Override
            public void windowLostFocus(WindowEvent e) {
                notifyObserversFocusLost();
            }

            @Override
            public void windowGainedFocus(WindowEvent e) {
                notifyObserversFocusGained();
            }
        });
    }

    @Override
    public void addObserver(WindowFocusObserver observer) {
        observers.add(observer);
    }

    @Override
    public void deleteObserver(WindowFocusObserver observer) {
        // Removes only the first equal entry, and ignores an observer that was never added.
        observers.remove(observer);
    }

    @Override
    public void notifyObserversFocusGained() {
        for (WindowFocusObserver currentObserver : observers) {
            currentObserver.updateFocusGained();
        }
    }

    @Override
    public void notifyObserversFocusLost() {
        for (WindowFocusObserver currentObserver : observers) {
            currentObserver.updateFocusLost();
        }
    }
}
