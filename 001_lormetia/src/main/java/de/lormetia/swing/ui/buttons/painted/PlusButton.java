/*
 * Draws a plus sign as two crossing lines with the inherited 2-pixel stroke, and it looks the same
 * for every orientation and shape. Each of the four painting hooks calls one routine. That routine
 * derives a 3-pixel inset area from the component size and draws one horizontal and one vertical
 * line through its centre.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

public class PlusButton extends PaintedButton {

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

        // Forcing a square reduces the area to the shorter side and centres it with leftDiff or
        // topDiff. For example, 30x20 becomes 20x20 with leftDiff 5 and topDiff 0.
        if (isForceSquare()) {
            width = Math.min(width, height);
            height = width;
        }

        int distanceToEdge = 3;

        int leftDiff = (this.getWidth() - width) / 2;
        int leftX = leftDiff + distanceToEdge;
        // The right and bottom ends subtract 1 because pixel coordinates end at size-1. A 24-pixel
        // side gives a line from 3 to 20.
        int rightX = leftDiff + width - 1 - distanceToEdge;

        int topDiff = (this.getHeight() - height) / 2;
        int topY = topDiff + distanceToEdge;
        int bottomY = topDiff + height - 1 - distanceToEdge;

        // Centres are measured inside the possibly squared area. For example, a 24x24 button puts
        // both lines through 12, and the 30x20 squared case gives middleX 15 and middleY 10.
        int middleX = leftDiff + width / 2;
        int middleY = topDiff + height / 2;

        PixelPoint horizontalLeftPoint = new PixelPoint(leftX, middleY);
        PixelPoint horizontalRightPoint = new PixelPoint(rightX, middleY);

        PixelPoint verticalTopPoint = new PixelPoint(middleX, topY);
        PixelPoint verticalBottomPoint = new PixelPoint(middleX, bottomY);

        // Both lines run the full inset width or height, so in the 24x24 example they span 3..20
        // and cross at (12,12).
        paintLine(horizontalLeftPoint, horizontalRightPoint);
        paintLine(verticalTopPoint, verticalBottomPoint);
    }


    @SuppressWarnings("unused")
    private void paintOldPlusSymbol() {
        int width = this.getWidth();
        int height = this.getHeight();

        if (isForceSquare()) {
            width = Math.min(width, height);
            height = width;
        }

        int distanceToEdge = 3;

        int leftDiff = (this.getWidth() - width) / 2;
        int leftX = leftDiff + distanceToEdge;
        int rightX = leftDiff + width - 1 - distanceToEdge;

        int topDiff = (this.getHeight() - height) / 2;
        int topY = topDiff + distanceToEdge;
        int bottomY = topDiff + height - 1 - distanceToEdge;

        int symbolExtension = 1;

        int middleX = leftDiff + width / 2;
        int middleY = topDiff + height / 2;

        int middleLeftX = middleX - symbolExtension;
        int middleRightX = middleX + symbolExtension;

        int middleTopY = middleY - symbolExtension;
        int middleBottomY = middleY + symbolExtension;

        PixelPoint p1 = new PixelPoint(leftX, middleTopY);
        PixelPoint p2 = new PixelPoint(middleLeftX, middleTopY);
        PixelPoint p3 = new PixelPoint(middleLeftX, topY);
        PixelPoint p4 = new PixelPoint(middleRightX, topY);
        PixelPoint p5 = new PixelPoint(middleRightX, middleTopY);
        PixelPoint p6 = new PixelPoint(rightX, middleTopY);
        PixelPoint p7 = new PixelPoint(rightX, middleBottomY);
        PixelPoint p8 = new PixelPoint(middleRightX, middleBottomY);
        PixelPoint p9 = new PixelPoint(middleRightX, bottomY);
        PixelPoint p10 = new PixelPoint(middleLeftX, bottomY);
        PixelPoint p11 = new PixelPoint(middleLeftX, middleBottomY);
        PixelPoint p12 = new PixelPoint(leftX, middleBottomY);

        paintPolygon(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12);
    }

}
