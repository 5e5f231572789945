/*
 * Lets the user build a list of files or directories: an input row with a button at the top and a
 * vertical list of chosen entries below it, inside a panel titled with frameTitle. The button
 * passes the typed text to the subclass's openPath. A non-empty result is normalised with
 * Text.nicePath, added as a label row with a remove button, and the input is cleared.
 * fileOrDirNames follows the rows in insertion order, and each remove button deletes both its row
 * and its name.
 */
package de.lormetia.swing.ui.components.selections.base;

import de.lormetia.basics.text.Text;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.components.elements.TextFieldWithChangeButtonAndTitle;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public abstract class MultipleFileOrPathSelection {

	private final TextFieldWithChangeButtonAndTitle elements;
	private final JPanel filesOrDirsPanel;
	private final JPanel listPanel;
	/**
	 * Filled in createNameOfFileOrDir, so it gains an entry exactly when a row is built.
	 * getFileOrDirNames returns this same list, not a copy.
	 */
	private final List<String> fileOrDirNames;
	private final String frameTitle;

	public MultipleFileOrPathSelection(String title, String frameTitle) {
		this.frameTitle = frameTitle;
		elements = new TextFieldWithChangeButtonAndTitle(title);
		elements.addReturnKeyClickButtonListener();
		elements.addButtonActionListener(createActionListener());
		elements.setButtonText("hinzuf\u00fcgen");
		fileOrDirNames = new ArrayList<>();
		// listPanel must exist before createFilesOrDirsPanel adds it, and frameTitle and elements
		// must already be set for that call.
		listPanel = createListPanel();
		filesOrDirsPanel = createFilesOrDirsPanel();
	}

	private ActionListener createActionListener() {
		return new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				addFileOrDir();
			}
		};
	}

	private void addFileOrDir() {
		String fileOrDirName = openPath(elements.getText());
		// An empty result means nothing was chosen, so the typed text stays.
		if (!fileOrDirName.isEmpty()) {
			elements.setText("");
			addFileOrDirSubPanel(Text.nicePath(fileOrDirName));
			// Revalidate so the layout makes room for the new row.
			filesOrDirsPanel.revalidate();
		}
	}

	protected abstract String openPath(String fileOrDirName);

	public void addInitialFileOrDirs(List<String> fileOrDirNames) {
		for (String fileOrDirName : fileOrDirNames) {
			// Names are added as given, without Text.nicePath.
			addFileOrDirSubPanel(fileOrDirName);
		}
	}

	private void addFileOrDirSubPanel(String fileOrDirName) {
		final JPanel subPanel = new JPanel();
		subPanel.setLayout(new BorderLayout());
		subPanel.add(createNameOfFileOrDir(fileOrDirName), BorderLayout.CENTER);
		subPanel.add(createRemoveButton(fileOrDirName, subPanel),
				BorderLayout.EAST);
		listPanel.add(subPanel);
	}

	private JLabel createNameOfFileOrDir(String fileOrDirName) {
		fileOrDirNames.add(fileOrDirName);
		JLabel label = new JLabel(fileOrDirName);
		// A left inset of 20 indents the name under the input row, and a right inset of 2 keeps it
		// off the remove button.
		label.setBorder(new EmptyBorder(0, 20, 0, 2));
		return label;
	}

	private JButton createRemoveButton(final String fileOrDirName,
			final JPanel subPanel) {
		JButton button = new JButton("entfernen");
		button.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// List.remove drops the first equal string; with duplicate names the list content
				// ends up the same whichever of those rows was clicked.
				fileOrDirNames.remove(fileOrDirName);
				listPanel.remove(subPanel);
				// After a child is removed, Swing needs revalidate to lay out again and repaint to
				// clear the area it left.
				filesOrDirsPanel.revalidate();
				filesOrDirsPanel.repaint();
				listPanel.revalidate();
				listPanel.repaint();
			}
		});
		return button;
	}

	private JPanel createListPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new VerticalLayout(3, 3));
		return panel;
	}

	private JPanel createFilesOrDirsPanel() {
		JPanel panel = new JPanel();
		GuiTools.createTitle(frameTitle, panel);
		panel.setLayout(new BorderLayout());
		panel.add(elements.getPanel(), BorderLayout.NORTH);
		panel.add(listPanel, BorderLayout.CENTER);
		return panel;
	}

	public Component getPanel() {
		return filesOrDirsPanel;
	}

	public void colorize(Colorizer colorScheme) {
		elements.colorize(colorScheme);
		colorScheme.setColors(listPanel);
		colorScheme.setColors(filesOrDirsPanel);
	}

	public String getText() {
		return elements.getText();
	}

	public void setText(String text) {
		elements.setText(text);
	}

	public List<String> getFileOrDirNames() {
		return fileOrDirNames;
	}

	public void setButtonPreferredSize(Dimension preferredSize) {
		elements.setButtonPreferredSize(preferredSize);
	}
}
