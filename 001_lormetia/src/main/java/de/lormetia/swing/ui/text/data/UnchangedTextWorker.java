/*
 * Returns its input as given, null included.
 */
package de.lormetia.swing.ui.text.data;

public class UnchangedTextWorker implements TextWorker {
    @Override
    public String workOnText(String input) {
        return input;
    }
}
