/*
 * Lists three line styles: normal, dashed and dotted.
 */
package de.lormetia.math.functionviewer.ui;

public enum LineStyle {
	NORMAL, DASHED, DOTTED
}
