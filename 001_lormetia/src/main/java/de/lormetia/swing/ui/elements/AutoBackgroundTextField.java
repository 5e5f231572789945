/*
 * Text field whose background shows whether it holds text: it gets the empty color when getText is
 * empty and the filled color otherwise, both at construction and on every setText. With the edit
 * check on, gaining focus or pressing a key in an editable field switches to the filled color
 * while the user works. Losing focus then recomputes the color from the real content.
 */
package de.lormetia.swing.ui.elements;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

public class AutoBackgroundTextField extends JTextField {

	private static final long serialVersionUID = -4329507767646491689L;

	private final Color filledBackgroundColor;
	private final Color emptyBackgroundColor;

	public AutoBackgroundTextField(int numberOfColumns, Color filledBackgroundColor, Color emptyBackgroundColor, boolean addEditColorCheck) {
		super(numberOfColumns);
		this.filledBackgroundColor = filledBackgroundColor;
		this.emptyBackgroundColor = emptyBackgroundColor;
		setBackground(emptyBackgroundColor);
		if (addEditColorCheck) {
			addEditColorCheck();
		}
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		adjustBackgroundColor();
	}

	/**
	 * Reads getText instead of taking an argument, so the focus listener can recheck the content
	 * after the user has typed.
	 */
	private void adjustBackgroundColor() {
		if (getText().isEmpty()) {
			setBackground(emptyBackgroundColor);
		} else {
			setBackground(filledBackgroundColor);
		}
	}

	private void addEditColorCheck() {
		addFocusListener(new FocusListener() {
			@Override
			public void focusLost(FocusEvent fe) {
				adjustBackgroundColor();
			}

			@Override
			public void focusGained(FocusEvent fe) {
				if (isEditable()) {
					setBackground(filledBackgroundColor);
				}
			}
		});
		addKeyListener(new KeyListener() {
			@Override
			public void keyTyped(KeyEvent e) {
			}

			@Override
			public void keyReleased(KeyEvent e) {
			}

			@Override
			public void keyPressed(KeyEvent e) {
				// Any key, even one that changes no text, turns an editable field to the filled
				// color until focus is lost.
				if (isEditable()) {
					setBackground(filledBackgroundColor);
				}
			}
		});
	}

}
