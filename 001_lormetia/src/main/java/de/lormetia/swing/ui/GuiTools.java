package de.lormetia.swing.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UIManager.LookAndFeelInfo;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.JTextComponent;

/**
 * Statische Hilfsmethoden für Swing-Oberflächen: Dateiauswahl, Fragen an den Benutzer, Rahmen mit
 * Titel, Schriften, Farben, Mauszeiger und Scrollen.
 */
public class GuiTools {

	private GuiTools() {
	}

	/**
	 * Sets the Nimbus look and feel; where it is missing, the current look and feel stays.
	 */
	public static void setNiceLayoutManager() {
		try {
			for (LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
				// Matched by display name; the loop stops at the first hit.
				if ("Nimbus".equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					return;
				}
			}
		} catch (Exception e) {
			// The look and feel is only cosmetic, so the current one is kept.
		}
	}

	//---------
	// Dateiauswahl: Jede Methode liefert den gewählten Pfad, oder "", wenn der Benutzer abbricht.
	//---------

	public static String openFile(String startDirectory, FileFilter fileFilter) {
		// A null parent shows the dialog without an owner window, centred on the screen.
		return openFile(null, startDirectory, fileFilter);
	}

	public static String openFile(Component parent, String startDirectory, FileFilter fileFilter) {
		JFileChooser chooser = createChooser(startDirectory, fileFilter);
		// Only an approved dialog yields a path.
		return chosenPath(chooser, chooser.showOpenDialog(parent));
	}

	/**
	 * The extension is given with its dot, e.g. ".ged4".
	 */
	public static String openFileWithExtension(String extension, String startDirectory) {
		return openFileWithExtension(null, extension, startDirectory);
	}

	public static String openFileWithExtension(String extension, File startDirectory) {
		// startDirectory must not be null here, as getPath is called on it.
		return openFileWithExtension(extension, startDirectory.getPath());
	}

	public static String openFileWithExtension(Component parent, String extension, String startDirectory) {
		return openFile(parent, startDirectory, createExtensionFileFilter(extension));
	}

	public static String openDirectory(String startDirectory) {
		JFileChooser chooser = createChooser(startDirectory, null);
		// Without this mode, approving a directory would open it instead of choosing it.
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		return chosenPath(chooser, chooser.showOpenDialog(null));
	}

	public static String saveFileAs(Component parent, String startDirectory, FileFilter fileFilter) {
		JFileChooser chooser = createChooser(startDirectory, fileFilter);
		return chosenPath(chooser, chooser.showSaveDialog(parent));
	}

	public static String saveFileAsWithTitle(String title, Component parent, String startDirectory,
			FileFilter fileFilter) {
		JFileChooser chooser = createChooser(startDirectory, fileFilter);
		chooser.setDialogTitle(title);
		return chosenPath(chooser, chooser.showSaveDialog(parent));
	}

	/**
	 * The chooser starts with the default file name filled in.
	 */
	public static String saveFileAsWithTitle(String title, Component parent, String startDirectory,
			FileFilter fileFilter, String defaultFilename) {
		JFileChooser chooser = createChooser(startDirectory, fileFilter);
		chooser.setDialogTitle(title);
		// The default name goes into the directory the chooser actually opened. That may differ
		// from startDirectory when startDirectory does not exist.
		chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), defaultFilename));
		return chosenPath(chooser, chooser.showSaveDialog(parent));
	}

	/**
	 * A start directory that is a file, missing or null makes the chooser start in the nearest
	 * existing parent or the user's default directory.
	 */
	private static JFileChooser createChooser(String startDirectory, FileFilter fileFilter) {
		// A null startDirectory makes the chooser start in the user's default directory.
		JFileChooser chooser = new JFileChooser(startDirectory);
		if (null != fileFilter) {
			chooser.setFileFilter(fileFilter);
		}
		return chooser;
	}

	private static String chosenPath(JFileChooser chooser, int answer) {
		// Approval without a selected file also counts as cancel.
		if (answer != JFileChooser.APPROVE_OPTION || null == chooser.getSelectedFile()) {
			return "";
		}
		return chooser.getSelectedFile().getPath();
	}

	/**
	 * Accepts directories and files whose name ends with the extension, which is given with its
	 * dot, e.g. ".png"; case is ignored.
	 */
	public static FileFilter createExtensionFileFilter(String extension) {
		// Lowercased once, and compared with the lowercased file name, so ".PNG" matches
		// "bild.png".
		String lowerExtension = extension.toLowerCase();
		return new FileFilter() {
			@Override
			public boolean accept(File file) {
				// Directories always pass, so the user can move into them.
				return file.isDirectory() || file.getName().toLowerCase().endsWith(lowerExtension);
			}

			@Override
			public String getDescription() {
				// The extension appears as given: ".png" shows as "*.png".
				return "*" + extension;
			}
		};
	}

	public static FileFilter createAllFileFilter() {
		return new FileFilter() {
			@Override
			public boolean accept(File file) {
				return true;
			}

			@Override
			public String getDescription() {
				return "Alle Dateien";
			}
		};
	}

	public static FileFilter createExecutableFileFilter() {
		return new FileFilter() {
			@Override
			public boolean accept(File file) {
				// Directories pass to allow navigation. Files need execute permission for this
				// process.
				return file.isDirectory() || file.canExecute();
			}

			@Override
			public String getDescription() {
				return "Ausführbare Dateien";
			}
		};
	}

	//---------
	// Fragen und Hinweise
	//---------

	/**
	 * True if the user answers "Ja".
	 */
	public static boolean askUser(Component parent, String title, String question) {
		int answer = JOptionPane.showConfirmDialog(parent, question, title, JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE);
		// Closing the dialog gives CLOSED_OPTION, which counts as no.
		return answer == JOptionPane.YES_OPTION;
	}

	public static boolean askUserToQuit(Component parent) {
		return askUser(parent, "Beenden", "Wollen Sie das Programm wirklich beenden?");
	}

	public static void informUser(String title, String message) {
		// The dialog has no owner, and the call blocks until the user closes it.
		JOptionPane.showMessageDialog(null, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void beep() {
		Toolkit.getDefaultToolkit().beep();
	}

	//---------
	// Rahmen mit Titel
	//---------

	public static void createTitle(JComponent component) {
		// An empty title draws only the frame.
		createTitle("", component);
	}

	public static void createTitle(String title, JComponent component) {
		// Replaces any existing border.
		component.setBorder(BorderFactory.createTitledBorder(title));
	}

	/**
	 * Line and title text are drawn in the given colour.
	 */
	public static void createTitle(String title, JComponent component, Color lineColor) {
		TitledBorder border = BorderFactory.createTitledBorder(BorderFactory.createLineBorder(lineColor), title);
		border.setTitleColor(lineColor);
		component.setBorder(border);
	}

	//---------
	// Schriften, Farben, Mauszeiger
	//---------

	public static void biggerFont(Component component, int addToSize) {
		Font font = component.getFont();
		// getSize2D keeps fractional sizes. A negative addToSize shrinks the font.
		component.setFont(font.deriveFont(font.getSize2D() + addToSize));
	}

	public static void boldFont(Component component) {
		// deriveFont(int) sets the style and keeps size and family. An italic style is replaced by
		// bold.
		component.setFont(component.getFont().deriveFont(Font.BOLD));
	}

	public static void setFontSize(Component component, int fontSize) {
		// The float cast selects deriveFont(float size). An int argument would be taken as a
		// style.
		component.setFont(component.getFont().deriveFont((float) fontSize));
	}

	/**
	 * Keeps the current font size.
	 */
	public static void setMonospacedFont(Component component) {
		// getSize rounds a fractional size to an int.
		setMonospacedFont(component, component.getFont().getSize());
	}

	public static void setMonospacedFont(Component component, int fontSize) {
		// The style is reset to plain.
		component.setFont(new Font(Font.MONOSPACED, Font.PLAIN, fontSize));
	}

	public static void setEditFieldColors(JTextField field) {
		setEditColors(field);
	}

	public static void setEditAreaColors(JTextArea area) {
		setEditColors(area);
	}

	/**
	 * Black text on white, whatever colours the surrounding panel got.
	 */
	private static void setEditColors(JTextComponent component) {
		component.setForeground(Color.BLACK);
		component.setBackground(Color.WHITE);
		// The caret is set too, so it stays visible on the white background.
		component.setCaretColor(Color.BLACK);
	}

	public static void waitcursorOn(Component component) {
		// Affects this component and any children that have no cursor of their own.
		component.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public static void waitcursorOff(Component component) {
		// Restores the default cursor, not whatever cursor was set before waitcursorOn.
		component.setCursor(Cursor.getDefaultCursor());
	}

	//---------
	// Scrollen (senkrecht)
	//---------

	/**
	 * Scrolls later on the event dispatch thread, after pending layout, so it also works right
	 * after new content was set.
	 */
	public static void scrollScrollbarToMinimum(JScrollPane scroll) {
		SwingUtilities.invokeLater(() -> setScrollPaneToMinimum(scroll));
	}

	public static void scrollScrollbarToMaximum(JScrollPane scroll) {
		// Delayed for the same reason as scrollScrollbarToMinimum.
		SwingUtilities.invokeLater(() -> setScrollPaneToMaximum(scroll));
	}

	public static void setScrollPaneToMinimum(JScrollPane scroll) {
		JScrollBar bar = scroll.getVerticalScrollBar();
		bar.setValue(bar.getMinimum());
	}

	public static void setScrollPaneToMaximum(JScrollPane scroll) {
		JScrollBar bar = scroll.getVerticalScrollBar();
		// The model clamps the value to maximum minus the visible extent, which shows the bottom.
		bar.setValue(bar.getMaximum());
	}

	/**
	 * Moves up by one visible page.
	 */
	public static void setScrollPaneToPreviousSection(JScrollPane scroll) {
		JScrollBar bar = scroll.getVerticalScrollBar();
		// getBlockIncrement(-1) is the step for moving up. The model keeps the value at or above
		// the minimum.
		bar.setValue(bar.getValue() - bar.getBlockIncrement(-1));
	}

	public static void setScrollPaneToNextSection(JScrollPane scroll) {
		JScrollBar bar = scroll.getVerticalScrollBar();
		// Clamped at the bottom, so repeated calls stop at the end.
		bar.setValue(bar.getValue() + bar.getBlockIncrement(1));
	}
}
