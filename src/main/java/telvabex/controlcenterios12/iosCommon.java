/*
 * Static helpers shared across the app: constant keys, a connectivity check, an installed-package
 * check, and boolean preference reads and writes. The two pairs of preference helpers use
 * different files. getPrefBoolean and setPrefBoolean use a file named after the app_name string
 * resource, while setBoolPref and getBoolPref use a file named after the package name. A value
 * written through one pair therefore cannot be read back through the other.
 */
package telvabex.controlcenterios12;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class iosCommon {
    public static final String TOKEN = "token";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String DEVICE_TOKEN = "device_token";
    /**
     * Holds a Play Store details address prefix ending in the id parameter, so appending a package
     * name yields that app's store page.
     */
    public static String package_name = "https://play.google.com/store/apps/details?id=";
    public static final String APP_ID = "282";
    public static String privacyPolicy;
    public static String accountLink;

    /**
     * Returns true only when the active network is connected or connecting and, in addition, the
     * Wi-Fi or mobile network is. An active network of any other type, such as Ethernet alone,
     * yields false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Because && binds tighter than ||, this reads as (mobile up) or (Wi-Fi up).
            if (mobileNetwork != null && mobileNetwork.isConnectedOrConnecting() || wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()) {
                return true;
            } else
                return false;
        } else
            return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {

        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, and that
            // exception is the "not installed" answer.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String DEVICE_ID = "DEVICE_ID";

    /*
    For Set and Get Preference Value
     */
    public static boolean getPrefBoolean(Context ctx, String key) {
        // A null context gives false, the same result as a missing key.
        if (ctx != null) {

            SharedPreferences prefs = ctx.getSharedPreferences(ctx.getString(R.string.app_name), Context.MODE_PRIVATE);
            return prefs.getBoolean(key, false);
        } else {
            return false;
        }

    }

    public static void setPrefBoolean(Context ctx, String key, boolean value) {
        SharedPreferences prefs = ctx.getSharedPreferences(ctx.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously on the calling thread, unlike the asynchronous apply in
        // setBoolPref, and a null ctx here throws NullPointerException.
        editor.commit();
    }

    public static void setBoolPref(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolPref(Context context, String key) {
        // A missing key reads as false.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
