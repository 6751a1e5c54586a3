package com.ixtalor.qingkcloud.helper;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtil {
    /** True when the GPS or the network location provider is on. */
    public static boolean isGpsOPen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
