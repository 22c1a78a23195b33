// A small stand-in for OpenMap's com.bbn.openmap.omGraphics.OMPoint, written for this program.
package com.bbn.openmap.omGraphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import com.bbn.openmap.proj.Projection;

/**
 * A square, or an oval, of the given radius around a latitude and longitude, filled with the fill
 * paint and outlined in black; a red ring marks it when selected. A point with no finite
 * coordinates is not drawn.
 */
public class OMPoint extends OMGraphic {

    private final float _lat;
    private final float _lon;
    private int _radius;
    private boolean _oval = false;
    /** where generate placed it, or null */
    private Point2D _pixel = null;

    public OMPoint(float lat, float lon, int radius) {
        _lat = lat;
        _lon = lon;
        _radius = radius;
    }

    public void setOval(boolean oval) {
        _oval = oval;
    }

    public void setRadius(int radius) {
        _radius = radius;
    }

    public void generate(Projection projection) {
        _pixel = Float.isFinite(_lat) && Float.isFinite(_lon) ? projection.forward(_lat, _lon) : null;
    }

    public void render(Graphics g) {
        if (!isVisible() || _pixel == null) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g;
        double x = _pixel.getX() - _radius, y = _pixel.getY() - _radius, size = 2 * _radius;
        Shape shape = _oval ? new Ellipse2D.Double(x, y, size, size) : new Rectangle2D.Double(x, y, size, size);
        g2.setPaint(getFillPaint());
        g2.fill(shape);
        g2.setColor(Color.black);
        g2.draw(shape);
        if (isSelected()) {
            g2.setColor(Color.red);
            g2.setStroke(new BasicStroke(2));
            g2.draw(new Ellipse2D.Double(x - 4, y - 4, size + 8, size + 8));
        }
    }
}
