// Stand-in for the AMap location SDK client (the device's positioning). Each startLocation reports
// one result on the main looper: the place the system property "standin.location" gives as
// "lat,lng[,city[,address]]", or an error result when the property is unset or malformed.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String PROPERTY = "standin.location";
    private static final int ERROR_NO_FIX = 12;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(readLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Posts a single report, whereas the real client keeps reporting at the option's interval
     * unless it is set to locate once; this stub never reads the option.
     */
    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readLocation() {
        String value = System.getProperty(PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return new AMapLocation(ERROR_NO_FIX, "no location: " + PROPERTY + " is not set", 0, 0, "", "");
        }
        String[] parts = value.split(",", 4);
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            String city = parts.length > 2 ? parts[2].trim() : "";
            String address = parts.length > 3 ? parts[3].trim() : "";
            return new AMapLocation(0, "success", lat, lng, city, address);
        } catch (RuntimeException e) {
            return new AMapLocation(ERROR_NO_FIX, "no location: " + PROPERTY + " is not \"lat,lng[,city[,address]]\"", 0, 0, "", "");
        }
    }
}
