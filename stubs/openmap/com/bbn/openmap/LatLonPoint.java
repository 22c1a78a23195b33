// A small stand-in for OpenMap's com.bbn.openmap.LatLonPoint, written for this program.
package com.bbn.openmap;

/** A latitude and longitude in decimal degrees. */
public class LatLonPoint {

    private final float _latitude;
    private final float _longitude;

    public LatLonPoint(float latitude, float longitude) {
        _latitude = latitude;
        _longitude = longitude;
    }

    public float getLatitude() {
        return _latitude;
    }

    public float getLongitude() {
        return _longitude;
    }
}
