/*
 * Paints a filled six-point chevron that points right when the button is horizontal and down when
 * it is vertical. The square and rectangle hooks share the same two routines, so forcing a square
 * does not change the shape. Each routine insets the corners by a fixed 6-pixel border, then joins
 * an outer tip and an inner notch into one polygon.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

public class NextButton extends PaintedButton {

    private static final long serialVersionUID = -1441507523499749679L;


    @Override
    protected void paintHorizontalSymbolRectangle() {
        paintHorizontalSymbol();
    }


    @Override
    protected void paintVerticalSymbolRectangle() {
        paintVerticalSymbol();
    }


    @Override
    protected void paintHorizontalSymbolSquare() {
        paintHorizontalSymbol();
    }


    @Override
    protected void paintVerticalSymbolSquare() {
        paintVerticalSymbol();
    }


    /**
     * Example for a 30x24 button: x1=6, x2=23, y1=6, y2=17, y3=12 and dx=dy=3. The points are p1
     * (9,6), tip p2 (23,12), p3 (9,17), p4 (6,14), notch p5 (14,12) and p6 (6,9).
     */
    private void paintHorizontalSymbol() {
        int xBorder = 6;
        int yBorder = 6;

        int dx = xBorder / 2;
        int dy = yBorder / 2;

        int x1 = xBorder;
        int x2 = this.getWidth() - xBorder - 1;
        int y1 = yBorder;
        int y2 = this.getHeight() - yBorder - 1;

        int y3 = this.getHeight() / 2;

        PixelPoint p1 = new PixelPoint(x1 + dx, y1);
        PixelPoint p2 = new PixelPoint(x2, y3);
        PixelPoint p3 = new PixelPoint(x1 + dx, y2);

        PixelPoint p4 = new PixelPoint(x1, y2 - dy);
        // Works out to x2 - 3*dy, so the notch sits nine pixels left of the tip and sets the
        // chevron's thickness.
        PixelPoint p5 = new PixelPoint(x2 - dy + dy - 3 * dy, y3);
        PixelPoint p6 = new PixelPoint(x1, y1 + dy);

        paintPolygon(p1, p2, p3, p4, p5, p6);
    }


    /**
     * Same construction with the axes swapped. The tip p2 is at the bottom centre (x3, y2), and
     * the notch p5 lies 3*dy above it.
     */
    private void paintVerticalSymbol() {
        int xBorder = 6;
        int yBorder = 6;

        int dx = xBorder / 2;
        int dy = yBorder / 2;

        int x1 = xBorder;
        int x2 = this.getWidth() - xBorder - 1;
        int y1 = yBorder;
        int y2 = this.getHeight() - yBorder - 1;

        int x3 = this.getWidth() / 2;

        PixelPoint p1 = new PixelPoint(x1, y1 + dy);
        PixelPoint p2 = new PixelPoint(x3, y2);
        PixelPoint p3 = new PixelPoint(x2, y1 + dy);

        PixelPoint p4 = new PixelPoint(x2 - dy, y1);
        PixelPoint p5 = new PixelPoint(x3, y2 - dy + dy - 3 * dy);
        PixelPoint p6 = new PixelPoint(x1 + dy, y1);

        paintPolygon(p1, p2, p3, p4, p5, p6);
    }

}
