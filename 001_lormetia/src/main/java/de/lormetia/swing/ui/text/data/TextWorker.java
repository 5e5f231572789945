/*
 * Turns the editor's input text into the text shown in its place.
 */
package de.lormetia.swing.ui.text.data;

public interface TextWorker {
    String workOnText(String input);
}
