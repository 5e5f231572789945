/*
 * Draws a minus sign inside an outlined box with a 1-pixel stroke, and it looks the same for every
 * orientation and shape. All four painting hooks of the base class call one routine. That routine
 * derives an inset box from the component size, outlines it, and then draws a bar through the
 * box's vertical centre.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;

import java.awt.BasicStroke;

public class MinusInABoxButton extends PaintedButton {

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

        // Forcing a square shrinks the drawing area to the shorter side and centres it. For
        // example, a 30x20 button gives a 20x20 area with leftDiff 5, so the box spans x 11..18
        // and y 6..13.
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

        int paintLineY = topDiff + height / 2;
        // The bar stops a tenth of the area's shorter side short of each box wall. In the 20x20
        // example that gap is 2, so the bar runs from x 13 to 16 at y 10.
        int sideSpace = Math.min(width, height) / 10;

        int paintLineLeftX = leftX + sideSpace;
        int paintLineRightX = rightX - sideSpace;

        PixelPoint leftPoint = new PixelPoint(paintLineLeftX, paintLineY);
        PixelPoint rightPoint = new PixelPoint(paintLineRightX, paintLineY);

        paintLine(leftPoint, rightPoint);
    }


    @Override
    protected void setStroke() {
        // Overrides the base stroke width of 2, so both the outline and the bar are drawn one
        // pixel wide.
        graphics2.setStroke(new BasicStroke(1));
    }

}
