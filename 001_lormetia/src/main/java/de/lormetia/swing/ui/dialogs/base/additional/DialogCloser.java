/*
 * Callback contract for closing a dialog through one no-argument method.
 */
package de.lormetia.swing.ui.dialogs.base.additional;

public interface DialogCloser {
	void closeDialog();
}
