/*
 * Callback pair that signals when a long-running task starts, with a message, and when it ends.
 */
package de.lormetia.swing.logic;

public interface LongTimeProcessInformer {
	void startLongTimeProcess(String message);

	void endLongTimeProcess();
}
