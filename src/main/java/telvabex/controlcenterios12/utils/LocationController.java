/*
 * Wraps the location system service for two jobs: reporting whether the GPS provider is on, and
 * opening the system location settings screen.
 */
package telvabex.controlcenterios12.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class LocationController {
    private LocationManager locationManager;
    private Context mContext;

    public LocationController(Context context) {
        mContext = context;
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void gotoLocationSetting() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is required when the stored context is not an Activity. Without it,
        // startActivity from such a context throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Returns 1 or 0 rather than a boolean, and checks only the GPS provider. Network-based
     * location being on still yields 0.
     */
    public int isLocation() {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return 1;
        }
        return 0;
    }
}
