// A small stand-in for OpenMap's com.bbn.openmap.MapBean, written for this program.
package com.bbn.openmap;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JPanel;

import com.bbn.openmap.event.CoordMouseMode;
import com.bbn.openmap.event.ProjectionEvent;
import com.bbn.openmap.proj.Projection;

/**
 * The map: its layers cover it whole, and each size it is laid out at gives them a new
 * projection around the same centre and scale. Its mouse events go to the mouse mode.
 */
public class MapBean extends JPanel {

    private final float _latitude;
    private final float _longitude;
    private final float _scale;
    private Projection _projection;
    private CoordMouseMode _mouseMode = null;

    /**
     * @param latitude latitude of the centre, in degrees
     * @param longitude longitude of the centre, in degrees
     * @param scale the map scale, 1:scale
     */
    public MapBean(float latitude, float longitude, float scale) {
        super(null);
        _latitude = latitude;
        _longitude = longitude;
        _scale = scale;
        _projection = new Projection(latitude, longitude, scale, 0, 0);
        setBackground(new Color(230, 235, 220));
    }

    public Projection getProjection() {
        return _projection;
    }

    public void addLayer(Layer layer) {
        add(layer);
        layer.setBounds(0, 0, getWidth(), getHeight());
        layer.projectionChanged(new ProjectionEvent(this, _projection));
    }

    /** The mode gets the map's mouse events and paints over the map after the layers. */
    public void setMouseMode(CoordMouseMode mode) {
        _mouseMode = mode;
        addMouseListener(mode);
        addMouseMotionListener(mode);
        setCursor(mode.getModeCursor());
    }

    public void doLayout() {
        _projection = new Projection(_latitude, _longitude, _scale, getWidth(), getHeight());
        for (Component layer : getComponents()) {
            layer.setBounds(0, 0, getWidth(), getHeight());
            ((Layer) layer).projectionChanged(new ProjectionEvent(this, _projection));
        }
    }

    public void paint(Graphics g) {
        super.paint(g);
        if (_mouseMode != null) {
            _mouseMode.listenerPaint(g);
        }
    }
}
