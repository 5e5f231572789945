/*
 * Common base for the HTML windows: builds a panel with the HtmlPanel in the center and a bottom
 * row holding the quit button on the right and, on the left, the view toggle followed by a slot
 * for extra buttons. Subclasses put getPanel() into their window, call setKeyBindings with its
 * root pane and implement closeDialog, which both the quit button and Escape call. showHtml only
 * forwards to the HtmlPanel.
 */
package de.lormetia.swing.ui.dialogs.html;

import de.lormetia.swing.ui.key.BindKeysOnRootPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRootPane;

abstract class ShowHtml {
	private final HtmlPanel htmlPanel;
	private final JPanel panel;
	private final JPanel extraButtonsPanel;

	/**
	 * htmlPanel and extraButtonsPanel must exist before buildThePanel, which places both.
	 */
	public ShowHtml() {
		htmlPanel = new HtmlPanel();
		extraButtonsPanel = createExtraButtonPanel();
		panel = buildThePanel();
	}

	private JPanel createExtraButtonPanel() {
		final JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		return panel;
	}

	private JPanel buildThePanel() {
		final JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(htmlPanel.getHtmlPanel(), BorderLayout.CENTER);
		panel.add(createButtonPanel(), BorderLayout.SOUTH);
		return panel;
	}

	private Component createButtonPanel() {
		final JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createQuitButton(), BorderLayout.EAST);
		panel.add(createToggleAndExtraButtonPart(), BorderLayout.WEST);
		return panel;
	}

	private Component createToggleAndExtraButtonPart() {
		final JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.add(createToggleButton(), BorderLayout.WEST);
		panel.add(extraButtonsPanel, BorderLayout.EAST);
		return panel;
	}

	private Component createQuitButton() {
		final JButton button = new JButton();
		button.setText("Beenden");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				closeDialog();
			}
		});
		return button;
	}

	private Component createToggleButton() {
		final JButton button = new JButton();
		button.setText("HTML / Sourcecode");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				htmlPanel.switchCard();
			}
		});
		return button;
	}

	/**
	 * Each button goes into the CENTER slot of the extra panel, so a later call takes the place of
	 * the earlier button in the layout; it works after construction because the slot is already
	 * part of the panel.
	 */
	public void addExtraButton(JButton button) {
		extraButtonsPanel.add(button, BorderLayout.CENTER);
	}

	public JPanel getPanel() {
		return panel;
	}

	protected abstract void closeDialog();

	protected void setKeyBindings(JRootPane rootPane) {
		final BindKeysOnRootPane keyBinder = new BindKeysOnRootPane(rootPane);
		keyBinder.setKeyBindingEscape(() -> closeDialog());
		// Home and Ctrl+Home both jump to the top and End and Ctrl+End to the bottom, in both
		// views at once.
		keyBinder.setKeyBindingHome(() -> htmlPanel.setScrollPaneToMinimum());
		keyBinder.setKeyBindingEnd(() -> htmlPanel.setScrollPaneToMaximum());
		keyBinder.setKeyBindingCtrlHome(() -> htmlPanel.setScrollPaneToMinimum());
		keyBinder.setKeyBindingCtrlEnd(() -> htmlPanel.setScrollPaneToMaximum());
		keyBinder.setKeyBindingPageUp(() -> htmlPanel.setScrollPaneToPreviousSection());
		keyBinder.setKeyBindingPageDown(() -> htmlPanel.setScrollPaneToNextSection());
	}

	public void showHtml(URL url) {
		htmlPanel.showHtml(url);
	}

	public void showHtml(String html) {
		htmlPanel.showHtml(html);
	}
}
