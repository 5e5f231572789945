/*
 * Adds nothing to ScrollingSuppressingTextPane apart from its own serialVersionUID.
 */
package de.lormetia.swing.ui.highlightingeditor.textcomponent;

public class NotEditableScrollingSuppressingTextPane extends ScrollingSuppressingTextPane {
	private static final long serialVersionUID = 1L;
}
