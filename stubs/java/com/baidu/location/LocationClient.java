// Stand-in for the Baidu location SDK's LocationClient: start() reads Android's LocationManager
// (last known GPS, then network fix) and its one Geocoder, and hands one fix to every listener at once.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Geocoder geocoder;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
        this.context = context;
        this.geocoder = new Geocoder(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Only stored; locate() never reads it, unlike the Baidu SDK, which applies the options such
     * as the coordinate type.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Locates and calls each listener before returning, unlike the Baidu SDK, which calls back
     * later from its service.
     */
    public void start() {
        BDLocation fix = locate();
        for (BDLocationListener l : listeners) {
            l.onReceiveLocation(fix);
        }
    }

    public void stop() {
    }

    private BDLocation locate() {
        BDLocation failed = new BDLocation(62, null, null, 0, 0);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location loc;
        try {
            loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc == null) {
                loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            loc = null;
        }
        if (loc == null) {
            return failed;
        }
        List<Address> found;
        try {
            found = geocoder.getFromLocation(loc.getLatitude(), loc.getLongitude(), 1);
        } catch (IOException e) {
            found = null;
        }
        if (found == null || found.isEmpty()) {
            return failed;
        }
        Address a = found.get(0);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
            text.append(a.getAddressLine(i));
        }
        String addr = text.length() > 0 ? text.toString()
                : (a.getFeatureName() != null ? a.getFeatureName() : "");
        return new BDLocation(61, addr, a.getSubLocality(), loc.getLatitude(), loc.getLongitude());
    }
}
