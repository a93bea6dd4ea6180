/*
 * Reads and toggles the device's Wi-Fi hotspot by calling the hidden WifiManager methods
 * isWifiApEnabled and setWifiApEnabled through reflection. changeHotspotState relies on
 * isHotspotOn to pick the new state, so each call flips the current state.
 */
package telvabex.controlcenterios12.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

public class HotspotController {
    public static boolean isHotspotOn(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            Method method = wifiManager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            // Any failure, including a missing method or a denied access, falls through to false.
            // Callers therefore cannot tell "off" from "unknown".
            return (Boolean) method.invoke(wifiManager);
        } catch (Throwable ignored) {
            return false;
        }

    }

    public static boolean changeHotspotState(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        Method method;
        try {
            // Wi-Fi is switched off before the hotspot call. The argument !isHotspotOn(context) is
            // evaluated afterwards, at invoke time.
            wifiManager.setWifiEnabled(false);
            method = wifiManager.getClass().getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class);
            // Passes a null configuration and the negation of the current state. It returns true
            // whenever no exception is thrown, whatever setWifiApEnabled itself returns.
            method.invoke(wifiManager, null, !isHotspotOn(context));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }
}
