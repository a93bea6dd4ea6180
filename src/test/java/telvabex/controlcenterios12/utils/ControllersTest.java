/*
 * Exercises the small helpers the tiles and services use: HotspotController, LocationController,
 * ApplicationConstants' running-service check and failure toast, and SquareImageView's measuring.
 * Each test sets a condition on a Robolectric shadow service, then checks the helper's answer or
 * the intent or toast it produces.
 */
package telvabex.controlcenterios12.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ControllersTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void hotspotIsOffAndCannotBeToggledWithoutTheHiddenApi() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts on so that the toggle's side effect can be seen.
        wifi.setWifiEnabled(true);
        assertFalse(HotspotController.isHotspotOn(context));
        // The hotspot toggle reports failure here, yet Wi-Fi is left disabled afterwards.
        assertFalse(HotspotController.changeHotspotState(context));
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void locationFollowsGpsAndOpensItsSettings() {
        LocationManager location = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationController controller = new LocationController(context);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // isLocation returns an int, 1 when GPS is enabled and 0 when it is not.
        assertEquals(1, controller.isLocation());
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertEquals(0, controller.isLocation());

        controller.gotoLocationSetting();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started.getAction());
        // The settings screen is started from the application context, which needs
        // FLAG_ACTIVITY_NEW_TASK; the mask checks that bit whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void serviceIsRunningOnlyWhenTheSystemListsItAndFailuresToast() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        // Any class can stand as the listed service, because the check compares the class named in
        // the running service's component.
        running.service = new ComponentName(context, ControllersTest.class);
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setServices(Collections.singletonList(running));
        assertTrue(ApplicationConstants.isMyServiceRunning(context, ControllersTest.class));
        // A class that is not in the running list reads as not running.
        assertFalse(ApplicationConstants.isMyServiceRunning(context, LocationController.class));

        ApplicationConstants.showToastFail(context, "Setting Fail, Try Again!");
        assertEquals("Setting Fail, Try Again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void squareImageViewTakesItsWidthAsHeight() {
        SquareImageView view = new SquareImageView(context);
        // Width 120 and height 40 are both EXACTLY, yet the view measures 120 by 120, so the width
        // replaces the height it was given.
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(120, view.getMeasuredHeight());
    }
}
