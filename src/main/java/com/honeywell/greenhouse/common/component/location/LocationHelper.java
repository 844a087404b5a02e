/*
 * Static shortcut that returns the shared LocationManager.
 */
package com.honeywell.greenhouse.common.component.location;

/**
 * 定位帮助类, 即定位管理的单例
 */
public final class LocationHelper {

    public static LocationManager getInstance() {
        return LocationManager.getInstance();
    }
}
