/*
 * Shows a title above a vertically stacked column of text labels, one label per string. The
 * caller's list is kept by reference, not copied, so addValueToList appends to that same list as
 * well as adding a new label to the list panel. Labels are built from the strings before the
 * panels are populated, which the constructor order ensures.
 */
package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Darstellung mit einem Titelbereich (z.B. "Nachrichtenliste:") oben
 * und einem vertikal angeordneten Wertebereich (z.B. eine Liste von Nachrichten)
 * in der Mitte.
 */
public class TitledList {

	private final JLabel titleLabel;

	private final List<String> valueList;

	private final List<JLabel> valueLabelList;

	private final JPanel panel;

	private final JPanel listPanel;

	public TitledList(String titleText) {
		this(titleText, new ArrayList<String>());
	}

	public TitledList(String titleText, List<String> initialValueList) {
		valueList = initialValueList;
		titleLabel = new JLabel(titleText);
		valueLabelList = new ArrayList<JLabel>();
		// Must run before populatePanel, because createListPanel adds whatever labels exist at
		// that point.
		fillValueLabelList();
		panel = new JPanel();
		listPanel = new JPanel();
		populatePanel();
	}

	private void fillValueLabelList() {
		for (String valueText : valueList) {
			JLabel valueLabel = new JLabel(valueText);
			valueLabelList.add(valueLabel);
		}
	}

	private void populatePanel() {
		panel.setLayout(new BorderLayout());
		panel.add(titleLabel, BorderLayout.NORTH);
		panel.add(createListPanel(), BorderLayout.CENTER);
	}

	private Component createListPanel() {
		listPanel.setLayout(new VerticalLayout(2, 3));
		GuiTools.createTitle(listPanel);
		for (JLabel valueLabel : valueLabelList) {
			listPanel.add(valueLabel);
		}
		return listPanel;
	}

	/**
	 * Appends to the shared string list and to the label list, then validates the list panel so
	 * that the new label gets laid out.
	 */
	public void addValueToList(String mainValueText) {
		valueList.add(mainValueText);
		JLabel valueLabel = new JLabel(mainValueText);
		valueLabelList.add(valueLabel);
		listPanel.add(valueLabel);
		listPanel.validate();
	}

	public void setPreferredTitleSize(Dimension dimension) {
		titleLabel.setPreferredSize(dimension);
	}

	public void setTitleColor(Color color) {
		titleLabel.setForeground(color);
	}

	public void useMonospacedFontForTheTitle() {
		GuiTools.setMonospacedFont(titleLabel);
	}

	public void addToTitleSize(int addToSize) {
		GuiTools.biggerFont(titleLabel, addToSize);
	}

	/**
	 * Styles only labels present at call time, so values added later keep the default size. The
	 * same holds for setListColor and useMonospacedFontForTheList.
	 */
	public void setPreferredListElementSize(Dimension dimension) {
		for (JLabel valueLabel : valueLabelList) {
			valueLabel.setPreferredSize(dimension);
		}
	}

	public void setListColor(Color color) {
		for (JLabel valueLabel : valueLabelList) {
			valueLabel.setForeground(color);
		}
	}

	public void useMonospacedFontForTheList() {
		for (JLabel valueLabel : valueLabelList) {
			GuiTools.setMonospacedFont(valueLabel);
		}
	}

	public Component getPanel() {
		return panel;
	}
}
