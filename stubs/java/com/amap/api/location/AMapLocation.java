// Stand-in for the AMap location SDK: one location result. Error code 0 is a fix; any other code
// is a failure described by getErrorInfo.
package com.amap.api.location;

public class AMapLocation {
    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String address;
    private final long time = System.currentTimeMillis();

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude, String city, String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** 1 (satellite) for a fix, 0 when there is none. */
    public int getLocationType() {
        return errorCode == 0 ? 1 : 0;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    /** The stand-in's location source gives no province; always "". */
    public String getProvince() {
        return "";
    }

    /** The stand-in's location source gives no area code; always "". */
    public String getAdCode() {
        return "";
    }

    /** Accuracy in metres; 0 means unknown. */
    public float getAccuracy() {
        return 0f;
    }

    public long getTime() {
        return time;
    }
}
