package com.jalrenix.manhuntgaychat.mvvm.helpers;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

public class GeoUtil {
    /**
     * Returns the {@link LatLngBounds} of the area around {@code ca} covered by a circle with {@code radius} meters.
     */
    public static LatLngBounds computeBounds(LatLng ca, double radius) {
        // The corners of the square around a circle lie radius*sqrt(2) from its centre, e.g. 1000
        // m gives about 1414 m, at headings 225 (SW) and 45 (NE).
        double distanceFromCenterToCorner = radius * Math.sqrt(2.0);
        LatLng southwestCorner =
                SphericalUtil.computeOffset(ca, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner =
                SphericalUtil.computeOffset(ca, distanceFromCenterToCorner, 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }
}
