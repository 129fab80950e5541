// Stand-in for the AMap map SDK: a marker the map holds. Nothing is drawn.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private int pixelX;
    private int pixelY;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    /** Pins the marker to a screen pixel, so it no longer moves with the map. */
    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }
}
