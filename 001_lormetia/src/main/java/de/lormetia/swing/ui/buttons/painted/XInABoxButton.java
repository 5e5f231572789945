/*
 * Draws an X inside an outlined box, using the inherited 2-pixel stroke, and it looks the same for
 * every orientation and shape. Each of the four hooks calls one routine. That routine outlines a
 * box inset by 6 pixels and then draws both diagonals pulled inward from the box corners.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

public class XInABoxButton extends PaintedButton {

    private static final long serialVersionUID = -1441507523499749679L;


    @Override
    protected void paintHorizontalSymbolRectangle() {
        paintSymbol();
    }


    @Override
    protected void paintVerticalSymbolRectangle() {
        paintSymbol();
    }


    @Override
    protected void paintHorizontalSymbolSquare() {
        paintSymbol();
    }


    @Override
    protected void paintVerticalSymbolSquare() {
        paintSymbol();
    }


    private void paintSymbol() {
        int width = this.getWidth();
        int height = this.getHeight();

        // Forcing a square reduces the area to the shorter side and centres it, so the box stays
        // square on wide or tall buttons.
        if (isForceSquare()) {
            width = Math.min(width, height);
            height = width;
        }

        int distanceToEdge = 6;

        int leftDiff = (this.getWidth() - width) / 2;
        int leftX = leftDiff + distanceToEdge;
        int rightX = leftDiff + width - 1 - distanceToEdge;

        int topDiff = (this.getHeight() - height) / 2;
        int topY = topDiff + distanceToEdge;
        int bottomY = topDiff + height - 1 - distanceToEdge;

        PixelPoint leftTopPoint = new PixelPoint(leftX, topY);
        PixelPoint rightBottomPoint = new PixelPoint(rightX, bottomY);
        paintUnfilledRectangle(leftTopPoint, rightBottomPoint);

        // The diagonals start a tenth of the shorter side inside each box corner. A 24x24 button
        // has a box from (6,6) to (17,17) and a sideSpace of 2, so the diagonals run (8,8)-(15,15)
        // and (8,15)-(15,8).
        int sideSpace = Math.min(width, height) / 10;

        PixelPoint diagonalTopLeftPoint = new PixelPoint(leftX + sideSpace, topY + sideSpace);
        PixelPoint diagonalBottomRightPoint = new PixelPoint(rightX - sideSpace, bottomY - sideSpace);

        PixelPoint diagonalBottomLeftPoint = new PixelPoint(leftX + sideSpace, bottomY - sideSpace);
        PixelPoint diagonalTopRightPoint = new PixelPoint(rightX - sideSpace, topY + sideSpace);

        paintLine(diagonalTopLeftPoint, diagonalBottomRightPoint);
        paintLine(diagonalBottomLeftPoint, diagonalTopRightPoint);
    }

}
