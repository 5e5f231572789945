/*
 * Paints a filled six-point chevron that points left when the button is horizontal and up when it
 * is vertical, mirroring the next-button geometry. The square and rectangle hooks share the same
 * two routines, so forcing a square does not change the shape. Each routine insets by a fixed
 * 6-pixel border and joins an outer tip and an inner notch into one polygon.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

public class PreviousButton extends PaintedButton {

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
     * (20,6), tip p2 (6,12), p3 (20,17), p4 (23,14), notch p5 (15,12) and p6 (23,9).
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

        PixelPoint p1 = new PixelPoint(x2 - dx, y1);
        PixelPoint p2 = new PixelPoint(x1, y3);
        PixelPoint p3 = new PixelPoint(x2 - dx, y2);

        PixelPoint p4 = new PixelPoint(x2, y2 - dy);
        // Works out to x1 + 3*dy, placing the notch nine pixels right of the tip.
        PixelPoint p5 = new PixelPoint(x1 + dy + dy + dy, y3);
        PixelPoint p6 = new PixelPoint(x2, y1 + dy);

        paintPolygon(p1, p2, p3, p4, p5, p6);
    }


    /**
     * Same construction with the axes swapped. The tip p2 is at the top centre (x3, y1), and the
     * notch p5 lies 3*dy below it.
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

        PixelPoint p1 = new PixelPoint(x1, y2 - dy);
        PixelPoint p2 = new PixelPoint(x3, y1);
        PixelPoint p3 = new PixelPoint(x2, y2 - dy);

        PixelPoint p4 = new PixelPoint(x2 - dy, y2);
        PixelPoint p5 = new PixelPoint(x3, y1 + dy + dy + dy);
        PixelPoint p6 = new PixelPoint(x1 + dy, y2);

        paintPolygon(p1, p2, p3, p4, p5, p6);
    }

}
