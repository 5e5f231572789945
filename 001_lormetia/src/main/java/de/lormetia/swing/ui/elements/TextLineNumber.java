package de.lormetia.swing.ui.elements;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;

/**
 * Die Spalte mit den Zeilennummern neben einem Textfeld, gedacht als Zeilenkopf eines
 * JScrollPane. It follows the document (the number of lines), the caret (the number of its line
 * is marked) and the font of the text.
 */
public class TextLineNumber extends JPanel implements DocumentListener, CaretListener, PropertyChangeListener {
	private static final long serialVersionUID = 1L;

	private static final int GAP = 5;
	/**
	 * A preferred height tall enough for any text; the margin below Integer.MAX_VALUE leaves room
	 * for layout sums without overflow.
	 */
	private static final int HEIGHT = Integer.MAX_VALUE - 1000000;
	private static final Color CURRENT_LINE_COLOR = Color.RED;

	private final JTextComponent component;
	private final int minimumDisplayDigits;
	/**
	 * 0 until the first updateWidth; digits are always at least 1, so the first call always sets
	 * the size.
	 */
	private int lastDigits;

	public TextLineNumber(JTextComponent component, int minimumDisplayDigits) {
		this.component = component;
		this.minimumDisplayDigits = minimumDisplayDigits;
		setFont(component.getFont());
		setForeground(Color.GRAY);
		setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createMatteBorder(0, 0, 0, 1, Color.LIGHT_GRAY),
				BorderFactory.createEmptyBorder(0, GAP, 0, GAP)));
		component.getDocument().addDocumentListener(this);
		component.addCaretListener(this);
		// Only font changes are observed.
		component.addPropertyChangeListener("font", this);
		updateWidth();
	}

	/**
	 * Wide enough for the number of the last line, but never narrower than the minimum digits.
	 */
	private void updateWidth() {
		Element root = component.getDocument().getDefaultRootElement();
		// The root always has at least one line element. Example: 1234 lines give 4 digits; with a
		// minimum of 3 the column is 4 digits wide.
		int digits = Math.max(String.valueOf(root.getElementCount()).length(), minimumDisplayDigits);
		if (digits != lastDigits) {
			lastDigits = digits;
			Insets insets = getInsets();
			// Example: with a '0' 8 pixels wide and 4 digits, the insets 5 and 6 (gap plus the 1
			// pixel line) give 5 + 6 + 32 = 43.
			int width = insets.left + insets.right + getFontMetrics(getFont()).charWidth('0') * digits;
			setPreferredSize(new Dimension(width, HEIGHT));
			revalidate();
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.setFont(component.getFont());
		FontMetrics fontMetrics = g.getFontMetrics();
		Insets insets = getInsets();
		int availableWidth = getWidth() - insets.left - insets.right;
		Rectangle clip = g.getClipBounds();
		Element root = component.getDocument().getDefaultRootElement();
		// Only lines inside the clip are painted; their indexes come from the text positions at
		// the top and bottom edge of the clip.
		int firstLine = root.getElementIndex(component.viewToModel2D(new Point(0, clip.y)));
		int lastLine = root.getElementIndex(component.viewToModel2D(new Point(0, clip.y + clip.height)));
		int caretLine = root.getElementIndex(component.getCaretPosition());
		for (int line = firstLine; line <= lastLine; line++) {
			try {
				Rectangle2D lineRectangle = component.modelToView2D(root.getElement(line).getStartOffset());
				if (null == lineRectangle) {
					return; // Noch nicht dargestellt.
				}
				String number = String.valueOf(line + 1);
				// Right-aligned inside the insets.
				int x = insets.left + availableWidth - fontMetrics.stringWidth(number);
				// The bottom of the line minus the descent puts the number on the text's baseline.
				int y = (int) (lineRectangle.getY() + lineRectangle.getHeight()) - fontMetrics.getDescent();
				g.setColor(line == caretLine ? CURRENT_LINE_COLOR : getForeground());
				g.drawString(number, x, y);
			} catch (BadLocationException e) {
				// An offset outside the document ends painting; the next repaint tries again.
				return;
			}
		}
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		documentChanged();
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		documentChanged();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		documentChanged();
	}

	private void documentChanged() {
		updateWidth();
		repaint();
	}

	/**
	 * The number of the caret's line is marked.
	 */
	@Override
	public void caretUpdate(CaretEvent e) {
		repaint();
	}

	/**
	 * Takes over the new font of the text, so numbers and lines stay at the same height.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		setFont(component.getFont());
		// Resetting forces a new width, because the digit count may stay the same while the width
		// of a digit changed.
		lastDigits = 0;
		updateWidth();
		repaint();
	}

}
