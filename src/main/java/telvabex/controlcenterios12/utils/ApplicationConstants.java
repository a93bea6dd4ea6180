/*
 * Holds the string keys shared across the app, mostly preference keys that PreferenceControle
 * reads and writes, plus two static helpers. One helper checks whether a given service class is
 * currently running, and the other shows a short toast. Keeping the keys in one place means each
 * reader and writer of a setting uses the same literal.
 */
package telvabex.controlcenterios12.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.Toast;

public class ApplicationConstants {
    public static final String KEY_STATUS_CONTROL = "KEY_STATUS_CONTROL";

    public static final String MUSIC_NAME = "MUSIC_NAME";
    public static final String SINGER_NAME = "SINGER_NAME";
    public static final String STATUS_PLAY = "STATUS_PLAY";
    public static final String BITMAP_IMAGE = "BITMAP_IMAGE";
    public static final String STATUS_VIBRATION = "STATUS_VIBRATION";
    public static final String STATUS_TOUCH = "STATUS_TOUCH";
    public static final String STATUS_SHOW_NOTI = "STATUS_SHOW_NOTI";
    public static final String CHECK_SERVICE = "CHECK_SERVICE";
    public static final String ACCESS_SHOW_NOTI = "ACCESS_SHOW_NOTI";

    /**
     * This field is not final. Any reassignment before a PreferenceControle is constructed changes
     * which preferences file that instance opens.
     */
    public static String NAME_SHAREDPREF = "NAME_SHAREDPREF";
    public static final String RATING_DIALOG = "RATING_DIALOG";
    public static final String INDEX_BACKGROUND = "INDEX_BACKGROUND";
    public static final String INDEX_BACKGROUND_CUSTOM = "INDEX_BACKGROUND_CUSTOM";
    public static final String PUT_SHOW_NOTI = "PUT_SHOW_NOTI";
    public static final String SIZE_VIEW = "SIZE_VIEW";
    public static final String TEMPERATURE = "TEMPERATURE";
    public static final String INTENSITY = "INTENSITY";

    public static final String TEMPERATURE_VIEW = "TEMPERATURE_VIEW";
    public static final String INTENSITY_VIEW = "INTENSITY_VIEW";

    public static final String INDEX_POSTION = "INDEX_POSTION";
    public static final String CHANGE_SIZE = "CHANGE_SIZE";
    public static final String CHANGE_POSITION = "CHANGE_POSITION";
    public static final String EXTRA_POS = "EXTRA_POS";
    /**
     * The stored key for the placeholder app entry that PreferenceControle returns when an app
     * slot has never been saved. NON_APP_TEXT is its display form.
     */
    public static final String NON_APP = "NON_APP";
    public static final String NON_APP_TEXT = "NON APP";
    public static final String ITEM_APP_1 = "ITEM_APP_1";
    public static final String ITEM_APP_2 = "ITEM_APP_2";
    public static final String ITEM_APP_3 = "ITEM_APP_3";
    public static final String ITEM_APP_4 = "ITEM_APP_4";

    /**
     * Slot keys for the second group of app shortcuts. PreferenceControle reads and writes each
     * one through its own getter/setter pair, so the key strings here are what land on disk.
     */
    public static final String ITEM_APP_21 = "ITEM_APP_21";
    public static final String ITEM_APP_22 = "ITEM_APP_22";
    public static final String ITEM_APP_23 = "ITEM_APP_33";
    public static final String ITEM_APP_24 = "ITEM_APP_44";


    /**
     * Passes Integer.MAX_VALUE as the limit so that no running service is cut off. It then
     * compares fully qualified class names. It returns false when the list is empty or nothing
     * matches.
     */
    public static boolean isMyServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void showToastFail(Context paramContext, String string) {
        Toast.makeText(paramContext, string, Toast.LENGTH_SHORT).show();
    }
}
