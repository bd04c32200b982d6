// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.MapStatus: where the map looks and how close.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target;
        private Float zoom;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Fields left unset keep the map's current value when applied. */
        public MapStatus build() {
            return new MapStatus(target, zoom == null ? Float.NaN : zoom);
        }
    }
}
