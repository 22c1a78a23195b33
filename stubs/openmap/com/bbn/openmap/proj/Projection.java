// A small stand-in for OpenMap's com.bbn.openmap.proj.Projection, written for this program:
// a plain equirectangular projection, true to scale at its centre latitude.
package com.bbn.openmap.proj;

import java.awt.Point;
import java.awt.geom.Point2D;

import com.bbn.openmap.LatLonPoint;

/** Turns latitude and longitude into pixels of a map of a given size, and back. */
public class Projection {

    /** Screen pixels per metre, at 96 pixels per inch */
    private static final double PIXELS_PER_METER = 96 / 0.0254;

    private static final double METERS_PER_DEGREE = 111320;

    private final float _centerLat;
    private final float _centerLon;
    private final int _width;
    private final int _height;
    /** pixels per degree of latitude */
    private final double _yScale;
    /** pixels per degree of longitude */
    private final double _xScale;

    /**
     * @param centerLat latitude of the map's centre
     * @param centerLon longitude of the map's centre
     * @param scale the map scale, 1:scale
     * @param width the map's width in pixels
     * @param height the map's height in pixels
     */
    public Projection(float centerLat, float centerLon, float scale, int width, int height) {
        _centerLat = centerLat;
        _centerLon = centerLon;
        _width = width;
        _height = height;
        _yScale = METERS_PER_DEGREE * PIXELS_PER_METER / scale;
        _xScale = _yScale * Math.cos(Math.toRadians(centerLat));
    }

    /** @return the pixel of the given latitude and longitude */
    public Point2D forward(float lat, float lon) {
        return new Point2D.Double(_width / 2.0 + (lon - _centerLon) * _xScale,
                                  _height / 2.0 - (lat - _centerLat) * _yScale);
    }

    /** @return the latitude and longitude of the given pixel */
    public LatLonPoint inverse(Point point) {
        return new LatLonPoint((float) (_centerLat - (point.y - _height / 2.0) / _yScale),
                               (float) (_centerLon + (point.x - _width / 2.0) / _xScale));
    }
}
