package de.lormetia.swing.ui.components.elements;

import de.lormetia.swing.ui.colors.Colorizer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * <p>Komponente welche einen Titel mit einem Texteingabefeld darstellt.</p>
 * 
 * <h1>Aufruf:</h1>
 * <p>theComponentYouWant.add(TextFieldWithTitle.getPanel());</p>
 * 
 * @see HorizontalTextFieldWithTitle
 * @see NumericTextFieldWithTitle
 */
public class TextFieldWithTitle {

	private final JLabel titleLabel;

	private final JTextField textField;

	private final Component panel;

	/**
	 * createTextField and the orientation getters are overridable and run inside this constructor,
	 * before any subclass fields are set.
	 */
	public TextFieldWithTitle(String title) {
		titleLabel = new JLabel(title);
		textField = createTextField();
		panel = createPanel();
	}

	/**
	 * Erzeugt das Textfeld. Muss je nach Gewünschtem Verhalten überschrieben werden.
	 * 
	 * @return Das Textfeld, mit dem gearbeitet werden soll.
	 */
	protected JTextField createTextField() {
		return new JTextField();
	}
	
	/**
	 * Both orientations come from overridable getters; they must name different BorderLayout
	 * regions, otherwise the second component replaces the first.
	 */
	private Component createPanel() {
		JPanel result = new JPanel();
		result.setLayout(new BorderLayout());
		result.add(titleLabel, getTitleBorderLayoutOrientation());
		result.add(textField, getTextFieldBorderLayoutOrientation());
		return result;
	}

	/**
	 * Hole die Ausrichtung des Titels in der Komponente.
	 * Muss ggf. überschrieben werden.
	 * 
	 * @return Gewünschte Ausrichtung.
	 */
	protected String getTitleBorderLayoutOrientation() {
		return BorderLayout.NORTH;
	}
	
	/**
	 * Hole die Ausrichtung des Textfeldes mit der Eingabe in der Komponente.
	 * Muss ggf. überschrieben werden.
	 * 
	 * @return Gewünschte Ausrichtung.
	 */
	protected String getTextFieldBorderLayoutOrientation() {
		return BorderLayout.CENTER;
	}

	public Component getPanel() {
		return panel;
	}

	public void colorize(Colorizer colorizer) {
		colorizer.setColors(panel);
		colorizer.setColors(titleLabel);
		colorizer.setColors(textField);
	}

	/**
	 * Leading and trailing blanks are removed from the returned text.
	 */
	public String getText() {
		return textField.getText().trim();
	}

	public void setText(String text) {
		textField.setText(text);
	}

	public void setPreferredSize(Dimension preferredSize) {
		textField.setPreferredSize(preferredSize);
	}

	public void addKeyListener(KeyListener keyListener) {
		textField.addKeyListener(keyListener);
	}

	/**
	 * The action runs after every key release, including keys that do not change the text, such as
	 * arrow keys.
	 */
	public void addKeyReleasedAction(final Runnable keyReleaseAction) {
		KeyListener keyPressedActionListener = new KeyListener() {
			@Override
			public void keyTyped(KeyEvent keyEvent) {
			}

			@Override
			public void keyReleased(KeyEvent keyEvent) {
				keyReleaseAction.run();
			}

			@Override
			public void keyPressed(KeyEvent keyEvent) {
			}
		};
		addKeyListener(keyPressedActionListener);
	}

	public void addActionListener(ActionListener actionListener) {
		textField.addActionListener(actionListener);
	}

	/**
	 * The title label is dimmed along with the field.
	 */
	public void setEnabled(boolean enabled) {
		titleLabel.setEnabled(enabled);
		textField.setEnabled(enabled);
	}
}
