/*
 * Checks three static helpers of iosCommon against Robolectric's shadowed system services: the
 * online check, the installed-package lookup and the two boolean preference stores. Each test
 * starts from Robolectric's default state, changes the ConnectivityManager shadow or writes a
 * preference, and checks that the helper's answer changes with it.
 */
package telvabex.controlcenterios12;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class IosCommonTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void onlineNeedsAnActiveNetworkAndWifiOrMobile() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected active network, so the helper reports online before
        // anything is changed.
        assertTrue(iosCommon.isOnline(context));

        // The active network is left in place and only the per-type Wi-Fi and mobile entries go
        // down, yet the helper must report offline, so having an active network is not enough.
        NetworkInfo down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, down);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, down);
        assertFalse(iosCommon.isOnline(context));

        // With no active network at all the answer is offline as well.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(iosCommon.isOnline(context));
    }

    @Test
    public void appInstalledOnlyForAKnownPackage() {
        // The app's own package is installed under Robolectric, so it serves as the known package.
        assertTrue(iosCommon.isAppInstalled(context, context.getPackageName()));
        assertFalse(iosCommon.isAppInstalled(context, "com.example.missing"));
    }

    @Test
    public void theTwoBooleanStoresAreSeparate() {
        iosCommon.setPrefBoolean(context, "seen", true);
        assertTrue(iosCommon.getPrefBoolean(context, "seen"));
        // A key written with setPrefBoolean still reads false through getBoolPref, so the two
        // pairs keep separate stores.
        assertFalse(iosCommon.getBoolPref(context, "seen"));
        iosCommon.setBoolPref(context, "other", true);
        assertTrue(iosCommon.getBoolPref(context, "other"));
        assertFalse(iosCommon.getPrefBoolean(context, "other"));
        // A null context reads as false rather than throwing.
        assertFalse(iosCommon.getPrefBoolean(null, "seen"));
    }
}
