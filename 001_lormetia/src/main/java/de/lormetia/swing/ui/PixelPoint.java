package de.lormetia.swing.ui;

/**
 * Ein Punkt in Pixelkoordinaten, wie ihn die gemalten Buttons zum Zeichnen verwenden.
 */
public class PixelPoint {
	/**
	 * Immutable: both coordinates are fixed at construction.
	 */
	private final int x;
	private final int y;

	public PixelPoint(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
