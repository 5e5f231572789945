package de.lormetia.swing.ui.highlightingeditor.multiplereactor;

/**
 * A part of the editor that can be told to react on changes of the text or to ignore them, e.g.
 * while a file is loaded or the text is restyled.
 */
public interface ChangeReactor {

	/**
	 * Switches reacting back on after doNotReactOnChanges.
	 */
	void reactOnChanges();

	void doNotReactOnChanges();

}
