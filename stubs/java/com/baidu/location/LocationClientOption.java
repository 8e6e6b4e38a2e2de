// Stand-in for the Baidu location SDK's LocationClientOption: the options the app sets; each setter
// only stores its value.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    /**
     * Unlike the Baidu SDK's class, which has getters such as getCoorType, this stub keeps these
     * values unreadable in private fields.
     */
    private LocationMode locationMode;
    private String coorType;
    private boolean needAddress;
    private boolean openGps;
    private boolean needLocationDescribe;
    private boolean needLocationPoiList;
    private boolean ignoreKillProcess;
    private boolean ignoreCacheException;
    private boolean enableSimulateGps;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setIsNeedAddress(boolean value) {
        needAddress = value;
    }

    public void setOpenGps(boolean value) {
        openGps = value;
    }

    public void setIsNeedLocationDescribe(boolean value) {
        needLocationDescribe = value;
    }

    public void setIsNeedLocationPoiList(boolean value) {
        needLocationPoiList = value;
    }

    public void setIgnoreKillProcess(boolean value) {
        ignoreKillProcess = value;
    }

    public void SetIgnoreCacheException(boolean value) {
        ignoreCacheException = value;
    }

    public void setEnableSimulateGps(boolean value) {
        enableSimulateGps = value;
    }
}
