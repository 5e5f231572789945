/*
 * Gives each tab back its keyboard focus: the global focus manager reports every permanent focus
 * owner change to this pane, and an owner inside the selected tab is stored under that tab's
 * title. Selecting a tab asks its stored component for focus again. The pane itself is both
 * listeners, and init registers them in each constructor. Tabs that share a title share one entry.
 */
package de.lormetia.swing.ui.tabs.unused;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class FocussingTabbedPane extends JTabbedPane
        implements ChangeListener, PropertyChangeListener {
    private static final long serialVersionUID = 1L;

    /** Remembers the last focussed component per tab title. */
    private final Hashtable<String, Component> tabFocus = new Hashtable<String, Component>();

    public FocussingTabbedPane() {
        super();
        init();
    }

    public FocussingTabbedPane(int tabPlaceMent, int tabLayoutPolicy) {
        super(tabPlaceMent, tabLayoutPolicy);
        init();
    }

    private void init() {
        addChangeListener(this);
        registerForwardingFocus();
    }

    private void registerForwardingFocus() {
        KeyboardFocusManager fm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
        fm.addPropertyChangeListener(this);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        String propertyName = evt.getPropertyName();
        if ("permanentFocusOwner".equals(propertyName)) {
            Object owner = evt.getNewValue();
            int selectedIndex = getSelectedIndex();
            // Null owner means focus left the application; index -1 means no tab is selected. Only a
            // component inside the selected tab is remembered for it.
            if (null != owner && selectedIndex >= 0
                    && SwingUtilities.isDescendingFrom((Component) owner, getComponentAt(selectedIndex))) {
                String currentTitle = getTitleAt(selectedIndex);
                tabFocus.put(currentTitle, (Component) owner);
            }
        }
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        int selectedIndex = getSelectedIndex();
        // Index -1 arises on an empty pane, where there is nothing to restore.
        if (selectedIndex < 0) {
            return;
        }
        String currentTitle = getTitleAt(selectedIndex);
        Component lastFocussed = tabFocus.get(currentTitle);
        // A tab that was never focussed while selected has no entry and keeps the default focus.
        if (null != lastFocussed) {
            lastFocussed.requestFocusInWindow();
        }
    }
}
