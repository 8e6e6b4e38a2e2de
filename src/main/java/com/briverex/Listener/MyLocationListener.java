/*
 * Forwards each location fix from the Baidu location client to the single receiver set through
 * setGetLocationInfoListener.
 */
package com.briverex.Listener;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位监听：each fix is handed to the screen that set itself as getLocationInfoListener.
 */
public class MyLocationListener implements BDLocationListener {
    private getLocationInfoListener getLocationInfoListener;

    public void setGetLocationInfoListener(getLocationInfoListener listener) {
        this.getLocationInfoListener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A receiver must be set before the first fix arrives; if none is set, this call throws
        // NullPointerException.
        getLocationInfoListener.getLocationInfo(location);
    }

    public interface getLocationInfoListener {
        void getLocationInfo(BDLocation location);
    }
}
