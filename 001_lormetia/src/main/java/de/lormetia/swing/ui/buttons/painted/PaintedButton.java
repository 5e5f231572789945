/*
 * Base class for buttons that draw their own vector symbol instead of a label. It starts flat, and
 * keeps the look-and-feel values for content fill, border and border painting so the non-flat look
 * can be restored later. Each paint takes a private copy of the Graphics and applies the press
 * offset, stroke, optional background and symbol colour in turn. It then sends the drawing to one
 * of four abstract hooks, chosen by the horizontal and forceSquare flags. Subclasses implement
 * those hooks with the protected shape helpers, which all draw through the shared graphics2 copy.
 */
package de.lormetia.swing.ui.buttons.painted;

import de.lormetia.swing.ui.PixelPoint;
import de.lormetia.swing.ui.buttons.ButtonHelper;
import de.lormetia.swing.ui.colors.ColorTool;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.border.Border;

abstract public class PaintedButton extends JButton {

    private static final long serialVersionUID = 4681085973681453667L;

    private Color backgroundColor = null;
    private boolean horizontal = true;
    /**
     * Valid only while paintComponent runs. It is created at the start of each paint and disposed
     * at the end, so the helpers below must only be called from the symbol hooks or
     * setStroke/setSymbolColor.
     */
    protected Graphics2D graphics2;
    private boolean forceSquare = false;

    private final UnFlatValues unFlatValues;

    /**
     * Immutable snapshot of the three appearance settings that showFlat overwrites.
     */
    public class UnFlatValues {
        private final boolean contentAreaFilled;
        private final Border border;
        private final boolean borderPainted;

        public UnFlatValues(boolean contentAreaFilled, Border border, boolean borderPainted) {
            this.contentAreaFilled = contentAreaFilled;
            this.border = border;
            this.borderPainted = borderPainted;
        }

        public boolean isContentAreaFilled() {
            return contentAreaFilled;
        }

        public Border getBorder() {
            return border;
        }

        public boolean isBorderPainted() {
            return borderPainted;
        }
    }


    public PaintedButton() {

        this.setPreferredSize(ButtonHelper.BUTTON_DIMENSION);
        this.setFocusable(false);  // Soll keinen Focus bekommen

        // The snapshot must be taken before showFlat, or it would capture the flat settings
        // instead of the look-and-feel defaults.
        unFlatValues = new UnFlatValues(isContentAreaFilled(),
                getBorder(),
                isBorderPainted());
        showFlat();

        addMouseListener(ButtonHelper.BUTTON_MOUSE_LISTENER);
        setRolloverEnabled(true);
    }


    public void showFlat() {
        setContentAreaFilled(false);
        setBorder(BorderFactory.createEtchedBorder());
        setBorderPainted(false);
    }


    /**
     * Restores exactly the values captured at construction, not any settings changed since then.
     */
    public void showNonFlat() {
        setContentAreaFilled(unFlatValues.isContentAreaFilled());
        setBorder(unFlatValues.getBorder());
        setBorderPainted(unFlatValues.isBorderPainted());
    }


    public Color getBackgroundColor() {
        return backgroundColor;
    }


    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }


    public boolean isHorizontal() {
        return horizontal;
    }


    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }


    public boolean isForceSquare() {
        return forceSquare;
    }


    public void setForceSquare(boolean forceSquare) {
        this.forceSquare = forceSquare;
    }


    public void forceSquare() {
        setForceSquare(true);
    }


    @Override
    protected void paintComponent(Graphics g ) {
        super.paintComponent(g);

        // Painting on a copy keeps the translate, stroke and colour changes out of the Graphics
        // that Swing passes to other components; dispose frees only the copy.
        graphics2 = (Graphics2D) g.create();

        // The press offset must come first so the translate moves both the background and the
        // symbol by one pixel, which gives a pushed-in effect.
        shiftIfButtonIsPressed();
        setStroke();
        paintBackground();
        // Must follow paintBackground, because filling the background leaves the background colour
        // set on graphics2.
        setSymbolColor();
        paintSymbol();

        graphics2.dispose();
    }


    protected void setStroke() {
        graphics2.setStroke(new BasicStroke(2));
    }


    private void shiftIfButtonIsPressed() {
        if (getModel().isPressed()) {
            graphics2.translate(1, 1);
        }
    }


    private void paintBackground() {
        if (null  != backgroundColor) {
            graphics2.setColor(backgroundColor);
            graphics2.fillRect(0, 0, this.getWidth() - 1, this.getHeight() - 1);
        }
    }


    private void paintSymbol() {
        if (forceSquare) {
            if (horizontal) {
                paintHorizontalSymbolSquare();
            } else {
                paintVerticalSymbolSquare();
            }
        } else {
            if (horizontal) {
                paintHorizontalSymbolRectangle();
            } else {
                paintVerticalSymbolRectangle();
            }
        }
    }


    protected void setSymbolColor() {
        Color color = this.getForeground();
        graphics2.setColor(color);

        // On rollover the symbol uses the anticolor of the foreground instead of the
        // foreground itself.
        if (getModel().isRollover()) {
            graphics2.setColor(new ColorTool().anticolor(color));
        }
    }


    protected abstract void paintHorizontalSymbolRectangle();


    protected abstract void paintVerticalSymbolRectangle();


    protected abstract void paintHorizontalSymbolSquare();


    protected abstract void paintVerticalSymbolSquare();


    protected void paintPointLengthRectangle(int upperLeftX, int upperLeftY, int width, int height) {
        graphics2.fillRect(upperLeftX, upperLeftY, width, height);
    }


    protected void paintTwoPointRectangle(PixelPoint firstPoint, PixelPoint secondPoint) {
        paintTwoPointRectangle(firstPoint.getX(), firstPoint.getY(),
                secondPoint.getX(), secondPoint.getY());
    }


    /**
     * Graphics.drawRect covers width+1 by height+1 pixels, so the outline includes both given
     * corners. For example, (11,6) to (18,13) outlines x 11..18.
     */
    protected void paintUnfilledRectangle(PixelPoint firstPoint, PixelPoint secondPoint) {
        int x = firstPoint.getX();
        int y = firstPoint.getY();
        int width = secondPoint.getX() - firstPoint.getX();
        int height = secondPoint.getY() - firstPoint.getY();

        graphics2.drawRect(x, y, width, height);
    }


    protected void paintTwoPointRectangle(int upperLeftX, int upperLeftY, int lowerRightX, int lowerRightY) {
        // Does nothing if the corners are given in the wrong order. fillRect covers x up to
        // lowerRightX-1, so the lower-right row and column stay unfilled.
        if (upperLeftX > lowerRightX || upperLeftY > lowerRightY) {
            return;
        }
        graphics2.fillRect(upperLeftX, upperLeftY, lowerRightX - upperLeftX, lowerRightY - upperLeftY);
    }


    protected void paintCircle(PixelPoint middle, int radius) {
        paintCircle(middle.getX(), middle.getY(), radius);
    }


    protected void paintCircle(int middleX, int middleY, int radius) {
        // Converts the centre and radius into the bounding box that fillOval expects. For example,
        // centre (10,10) with radius 4 fills the box from (6,6), 8 by 8.
        int x = middleX - radius;
        int y = middleY - radius;
        int width = 2 * radius;
        int height = 2 * radius;

        graphics2.fillOval(x, y, width, height);
    }


    protected void paintPolygon(Polygon polygon) {
        graphics2.fillPolygon(polygon);
    }


    protected void paintPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        Polygon polygon = new Polygon(xPoints, yPoints, nPoints);
        graphics2.fillPolygon(polygon);
    }


    protected void paintPolygon(int[] xPoints, int[] yPoints) {
        int nPoints = xPoints.length;

        // Unequal array lengths throw a RuntimeException whose message gives both lengths, instead
        // of silently using the x count.
        if (nPoints != yPoints.length) {
            throw new RuntimeException("xpoints und ypoints haben unterschiedliche Längen!"
                                       + "\n\txPoints: " + nPoints
                                       + "\n\tyPoints: " + yPoints.length);
        }

        Polygon polygon = new Polygon(xPoints, yPoints, nPoints);
        paintPolygon(polygon);
    }


    /**
     * Copies the points into parallel coordinate arrays in list order; that order sets the
     * polygon's edge sequence.
     */
    protected void paintPolygon(List<PixelPoint> points) {
        int nPoints = points.size();
        int[] xPoints = new int[nPoints];
        int[] yPoints = new int[nPoints];

        int i = 0;
        for (PixelPoint p : points) {
            xPoints[i] = p.getX();
            yPoints[i] = p.getY();
            i++;
        }

        paintPolygon(xPoints, yPoints, nPoints);
    }


    protected void paintPolygon(PixelPoint... points) {
        List<PixelPoint> pointsList = Arrays.asList(points);
        paintPolygon(pointsList);
    }


    protected void paintLine(PixelPoint startPoint, PixelPoint endPoint) {
        int startX = startPoint.getX();
        int startY = startPoint.getY();
        int endX = endPoint.getX();
        int endY = endPoint.getY();
        graphics2.drawLine(startX, startY, endX, endY);
    }

}
