/*
 * Shows one document in two views held by a card layout: the rendered HTML in a read-only editor
 * pane and its text in a read-only text area, with switchCard flipping between them. showHtml(URL)
 * loads the page into the editor pane, adds a link listener on the first load, fills the text area
 * from HtmlTool and puts both carets at the start. showHtml(String) puts the same string into both
 * views. Each scroll method moves both scroll panes, so the hidden view follows the visible one.
 */
package de.lormetia.swing.ui.dialogs.html;

import de.lormetia.basics.text.Text;
import de.lormetia.basics.text.html.HtmlTool;
import de.lormetia.swing.ui.GuiTools;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HtmlPanel {
	private static final Dimension PANEL_DIMENSION = new Dimension(1000, 750);

	private final JEditorPane ePane;
	private final JScrollPane scroll;
	private final JTextArea textArea;
	private final JScrollPane textScroll;
	private final JPanel htmlPanel;
	private final CardLayout cardLayout;
	private final JPanel cardPanel;
	/**
	 * Card currently shown; starts as HTML in buildThePanel and changes only in switchCard.
	 */
	private Card currentCard;

	private enum Card {
		HTML,
		SOURCE_CODE;

		/**
		 * Cycles through the constants in order and wraps: HTML (0) gives index 1, SOURCE_CODE;
		 * SOURCE_CODE (1) gives 2, which equals the length 2, so index 0, HTML.
		 */
		public Card getNext() {
			int index = ordinal() + 1;
			if (index >= Card.values().length) {
				index = 0;
			}
			return Card.values()[index];
		}
	}

	public HtmlPanel() {
		ePane = new JEditorPane();
		scroll = new JScrollPane(ePane);
		textArea = new JTextArea();
		textScroll = new JScrollPane(textArea);
		cardPanel = new JPanel();
		cardLayout = new CardLayout();
		// All components exist before buildThePanel, which adds them to the card panel.
		htmlPanel = buildThePanel();
	}

	private JPanel buildThePanel() {
		cardPanel.setLayout(cardLayout);
		// Cards are registered under the enum names, the same keys switchCard passes to
		// CardLayout.show.
		cardPanel.add(createScrollableEPane(), Card.HTML.name());
		cardPanel.add(createTextArea(), Card.SOURCE_CODE.name());
		currentCard = Card.HTML;
		return cardPanel;
	}

	public void switchCard() {
		currentCard = currentCard.getNext();
		cardLayout.show(cardPanel, currentCard.name());
		cardPanel.validate();
	}

	private Component createScrollableEPane() {
		ePane.setContentType("text/html");
		ePane.setEditable(false);
		scroll.setPreferredSize(PANEL_DIMENSION);
		return scroll;
	}

	private Component createTextArea() {
		textArea.setEditable(false);
		textScroll.setPreferredSize(PANEL_DIMENSION);
		return textScroll;
	}

	public void showHtml(URL url) {
		showHtmlWithoutSettingCaretPosition(url);
		// Caret at 0 puts both views at the top of the new page.
		ePane.setCaretPosition(0);
		textArea.setCaretPosition(0);
	}

	private void showHtmlWithoutSettingCaretPosition(URL url) {
		try {
			tryToShowHtmlWithoutSettingCaretPosition(url);
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	private void tryToShowHtmlWithoutSettingCaretPosition(URL url) throws IOException {
		ePane.setPage(url);
		// The listener is added only while none is registered, so repeated loads do not stack
		// listeners that would each handle one click.
		if (ePane.getHyperlinkListeners().length == 0) {
			ePane.addHyperlinkListener(createHyperLinkListener());
		}
		textArea.setText(HtmlTool.createContentFromUrl(url));
	}

	private HyperlinkListener createHyperLinkListener() {
		return new HyperlinkListener() {
			@Override
			public void hyperlinkUpdate(HyperlinkEvent event) {
				if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
					reactOnClickedLink(event.getURL());
				}
			}
		};
	}

	private void reactOnClickedLink(URL url) {
		final URL page = ePane.getPage();
		// With no page loaded, for example after showHtml(String), the link is shown from the top.
		if (null == page) {
			showHtml(url);
		} else if (Text.skipSublinkPart(url.toString()).equals(Text.skipSublinkPart(page.toString()))) {
			showHtmlWithoutSettingCaretPosition(url);
		} else {
			showHtml(url);
		}
	}

	/**
	 * No listener is added here, so links in such content get no reaction until a URL has been
	 * shown once.
	 */
	public void showHtml(String contents) {
		ePane.setText(contents);
		ePane.setCaretPosition(0);
		textArea.setText(contents);
		textArea.setCaretPosition(0);
	}

	public JPanel getHtmlPanel() {
		return htmlPanel;
	}

	/**
	 * Each scroll method moves both panes, so switching cards shows the other view moved the same
	 * way.
	 */
	public void setScrollPaneToMinimum() {
		GuiTools.setScrollPaneToMinimum(scroll);
		GuiTools.setScrollPaneToMinimum(textScroll);
	}

	public void setScrollPaneToMaximum() {
		GuiTools.setScrollPaneToMaximum(scroll);
		GuiTools.setScrollPaneToMaximum(textScroll);
	}

	public void setScrollPaneToPreviousSection() {
		GuiTools.setScrollPaneToPreviousSection(scroll);
		GuiTools.setScrollPaneToPreviousSection(textScroll);
	}

	public void setScrollPaneToNextSection() {
		GuiTools.setScrollPaneToNextSection(scroll);
		GuiTools.setScrollPaneToNextSection(textScroll);
	}
}
