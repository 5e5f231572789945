/*
 * Draws an X as the two diagonals of an inset area, using the inherited 2-pixel stroke. The colour
 * is fixed when the button is constructed and defaults to black. The foreground colour is ignored,
 * but rollover still switches to that colour's anticolor. All four orientation and shape hooks
 * call the same routine.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;
import de.lormetia.swing.ui.colors.ColorTool;

import java.awt.Color;

public class XButton extends PaintedButton{

    private static final long serialVersionUID = -1441507523499749679L;

    /**
     * Final and set only by the constructors, so the symbol colour cannot change after
     * construction.
     */
    private final Color xColor;


    public XButton() {
        this(Color.BLACK);
    }


    public XButton(Color xColor) {
        this.xColor = xColor;
    }


    @Override
    protected void setSymbolColor() {
        // Overridden so xColor is used instead of the foreground; rollover still switches to
        // the anticolor of that colour.
        graphics2.setColor(xColor);

        if (getModel().isRollover()) {
            graphics2.setColor(new ColorTool().anticolor(xColor));
        }
    }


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
        // becomes a 20x20 area starting at x 5.
        if (isForceSquare()) {
            width = Math.min(width, height);
            height = width;
        }

        // With a 24x24 button, the 6-pixel inset gives leftX=topY=6 and rightX=bottomY=17. The
        // diagonals then run (6,6)-(17,17) and (6,17)-(17,6).
        int distanceToEdge = 6;

        int leftDiff = (this.getWidth() - width) / 2;
        int leftX = leftDiff + distanceToEdge;
        int rightX = leftDiff + width - 1 - distanceToEdge;

        int topDiff = (this.getHeight() - height) / 2;
        int topY = topDiff + distanceToEdge;
        int bottomY = topDiff + height - 1 - distanceToEdge;

        // The two diagonals of the inset area.
        PixelPoint diagonalTopLeftPoint = new PixelPoint(leftX, topY);
        PixelPoint diagonalBottomRightPoint = new PixelPoint(rightX, bottomY);

        PixelPoint diagonalBottomLeftPoint = new PixelPoint(leftX, bottomY);
        PixelPoint diagonalTopRightPoint = new PixelPoint(rightX, topY);

        paintLine(diagonalTopLeftPoint, diagonalBottomRightPoint);
        paintLine(diagonalBottomLeftPoint, diagonalTopRightPoint);
    }

}
