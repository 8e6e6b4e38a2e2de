// Stand-in for the Baidu location SDK's BDLocation: one fix (61 = found, 62 = failed) with its
// address text, district and coordinates, as built by LocationClient; what a fix lacks is null.
package com.baidu.location;

public class BDLocation {
    private final int locType;
    private final String addrStr;
    private final String district;
    private final double latitude;
    private final double longitude;

    BDLocation(int locType, String addrStr, String district, double latitude, double longitude) {
        this.locType = locType;
        this.addrStr = addrStr;
        this.district = district;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getDistrict() {
        return district;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
