/*
 * Two static factories that return new VerticalLayout objects with fixed arguments, so every
 * caller of either one gets the same settings.
 */
package de.lormetia.math.graph.ged.ui;

import de.lormetia.swing.ui.layout.VerticalLayout;

public class GedGuiTools {

	public static VerticalLayout createLeftAndRightMainPartLayout() {
		return new VerticalLayout(2, 3);
	}

	public static VerticalLayout createVerticalComponentLayout() {
		return new VerticalLayout(0, 3);
	}
}
