/*
 * Draws a plus sign inside an outlined box with a 1-pixel stroke, and it looks the same for every
 * orientation and shape. All four hooks call one routine. That routine outlines a box inset by 6
 * pixels and then draws both arms of the cross through the centre of the area.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

import java.awt.BasicStroke;

public class PlusInABoxButton extends PaintedButton {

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

        // Forcing a square shrinks the area to the shorter side and centres it. A 30x20 button
        // gives a box from (11,6) to (18,13).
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

        // Both arms stop a tenth of the shorter side inside the box walls. In the 30x20 example
        // that gap is 2, so the arms span x 13..16 at y 10 and y 8..11 at x 15.
        int sideSpace = Math.min(width, height) / 10;
        int middleX = leftDiff + width / 2;
        int middleY = topDiff + height / 2;

        PixelPoint horizontalLeftPoint = new PixelPoint(leftX + sideSpace, middleY);
        PixelPoint horizontalRightPoint = new PixelPoint(rightX - sideSpace, middleY);

        PixelPoint verticalTopPoint = new PixelPoint(middleX, topY + sideSpace);
        PixelPoint verticalBottomPoint = new PixelPoint(middleX, bottomY - sideSpace);

        paintLine(horizontalLeftPoint, horizontalRightPoint);
        paintLine(verticalTopPoint, verticalBottomPoint);
    }


    @Override
    protected void setStroke() {
        // Overrides the base stroke width of 2 so the box and the cross are drawn one pixel wide.
        graphics2.setStroke(new BasicStroke(1));
    }

}
