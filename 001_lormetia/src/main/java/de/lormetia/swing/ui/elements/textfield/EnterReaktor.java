/*
 * Callback that receives the field's trimmed text when Enter is pressed.
 */
package de.lormetia.swing.ui.elements.textfield;

public interface EnterReaktor {
	void enterPressed(String text);
}
