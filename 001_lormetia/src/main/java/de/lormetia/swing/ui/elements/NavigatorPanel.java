/*
 * Row of four painted buttons for stepping to the first, previous, next and last record. Callers
 * attach an ActionListener to each button and may replace the German default tooltips. The buttons
 * share one preferred size, 30 by 30 unless a size is passed, and sit in a single-row grid with
 * 3-pixel gaps.
 */
package de.lormetia.swing.ui.elements;

import de.lormetia.swing.ui.buttons.painted.FirstButton;
import de.lormetia.swing.ui.buttons.painted.LastButton;
import de.lormetia.swing.ui.buttons.painted.NextButton;
import de.lormetia.swing.ui.buttons.painted.PreviousButton;
import de.lormetia.swing.ui.layout.FixedCenter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class NavigatorPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private static final Dimension DEFAULT_BUTTON_SIZE = new Dimension(30, 30);

	private final Dimension buttonSize;
	private final JButton firstButton;
	private final JButton previousButton;
	private final JButton nextButton;
	private final JButton lastButton;

	public NavigatorPanel() {
		this(DEFAULT_BUTTON_SIZE);
	}

	public NavigatorPanel(Dimension buttonSize) {
		this.buttonSize = buttonSize;
		// One row with 0 columns makes GridLayout add a column for each component, so the four
		// buttons line up in one row.
		setLayout(new GridLayout(1, 0, 3, 3));
		firstButton = new FirstButton();
		previousButton = new PreviousButton();
		nextButton = new NextButton();
		lastButton = new LastButton();
		// Sizes and tooltips are set before the buttons are added, and the order of the add calls
		// fixes their left-to-right order.
		setButtonDimensions();
		setButtonToolTips();
		add(firstButton);
		add(previousButton);
		add(nextButton);
		add(lastButton);
	}

	private void setButtonDimensions() {
		firstButton.setPreferredSize(buttonSize);
		previousButton.setPreferredSize(buttonSize);
		nextButton.setPreferredSize(buttonSize);
		lastButton.setPreferredSize(buttonSize);
	}

	private void setButtonToolTips() {
		firstButton.setToolTipText("Zeige ersten Datensatz an.");
		previousButton.setToolTipText("Zeige vorigen Datensatz an.");
		nextButton.setToolTipText("Zeige nächsten Datensatz an.");
		lastButton.setToolTipText("Zeige letzten Datensatz an.");
	}

	/**
	 * Listeners accumulate, so adding a second one makes both run on each click of the button.
	 */
	public void addFirstActionListener(ActionListener listener) {
		firstButton.addActionListener(listener);
	}

	public void addPreviousActionListener(ActionListener listener) {
		previousButton.addActionListener(listener);
	}

	public void addNextActionListener(ActionListener listener) {
		nextButton.addActionListener(listener);
	}

	public void addLastActionListener(ActionListener listener) {
		lastButton.addActionListener(listener);
	}

	public void setFirstToolTip(String tooltip) {
		firstButton.setToolTipText(tooltip);
	}

	public void setPreviousToolTip(String tooltip) {
		previousButton.setToolTipText(tooltip);
	}

	public void setNextToolTip(String tooltip) {
		nextButton.setToolTipText(tooltip);
	}

	public void setLastToolTip(String tooltip) {
		lastButton.setToolTipText(tooltip);
	}

	/**
	 * Returns a FixedCenter panel holding this panel; add that to the layout instead of the
	 * panel.
	 */
	public Component getCenteredHorizontal() {
		// Each call wraps this panel in a new FixedCenter.
		return new FixedCenter(this).createPanel();
	}

}
