/*
 * Checks ServiceMethor, which drives the control-centre tiles. Each tile method reads or flips a
 * system setting through Robolectric's shadowed services and sets the tile ImageView to the
 * matching drawable. Status methods such as getStatusWifi only set the icon, while mode methods
 * such as wifisettingMode change the setting and the icon together. Brightness and volume map a
 * level onto four or five icon bands, and the tests here check the exact edges of those bands.
 */
package telvabex.controlcenterios12.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import telvabex.controlcenterios12.R;
import telvabex.controlcenterios12.TestApps;
import telvabex.controlcenterios12.customwidgets.Custombar;

@RunWith(RobolectricTestRunner.class)
public class ServiceMethorTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    /**
     * One view is shared across calls, so each assertion reads the resource the most recent call
     * set.
     */
    private final ImageView icon = new ImageView(context);

    private int icon() {
        return TestApps.iconResource(icon);
    }

    @Test
    public void wifiTileReadsAndTogglesWifi() {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi starts off, so the first toggle has to turn it on.
        wifi.setWifiEnabled(false);
        ServiceMethor methor = new ServiceMethor(context);
        methor.getStatusWifi(icon);
        assertEquals(R.drawable.ic_wifi_off, icon());
        // Each call flips the current state: off becomes on with ic_wifi_on, then goes back to off
        // with ic_wifi_off.
        methor.wifisettingMode(icon);
        assertTrue(wifi.isWifiEnabled());
        assertEquals(R.drawable.ic_wifi_on, icon());
        methor.wifisettingMode(icon);
        assertFalse(wifi.isWifiEnabled());
        assertEquals(R.drawable.ic_wifi_off, icon());
    }

    @Test
    public void bluetoothTileTogglesAndFailsWithoutAnAdapter() {
        ServiceMethor methor = new ServiceMethor(context);
        // The first call turns the default adapter on and shows bluetooth_on; the second turns it
        // off.
        methor.bluetoothSettingMode(icon);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(R.drawable.bluetooth_on, icon());
        methor.bluetoothSettingMode(icon);
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        // After turning Bluetooth off, setStatusBluetooth reads the adapter and shows
        // bluetooth_off.
        methor.setStatusBluetooth(icon);
        assertEquals(R.drawable.bluetooth_off, icon());

        // With Bluetooth unsupported there is no default adapter, so a new ServiceMethor has none;
        // the toggle shows the off icon and a failure toast instead of throwing.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        methor = new ServiceMethor(context);
        methor.bluetoothSettingMode(icon);
        assertEquals(R.drawable.bluetooth_off, icon());
        assertEquals("Enable Bluetooth Fail, Try again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rotationTileReadsAndTogglesAutoRotation() throws Exception {
        // ACCELEROMETER_ROTATION set to 1 means auto-rotation is on, which gives the on icon.
        Settings.System.putInt(resolver, Settings.System.ACCELEROMETER_ROTATION, 1);
        ServiceMethor methor = new ServiceMethor(context);
        methor.getStatusOrientation(icon);
        assertEquals(R.drawable.ic_o_orientation_on, icon());
        // Toggling writes 0 and shows the off icon; a second toggle writes 1 back.
        methor.ScreenSettingOrtation(icon);
        assertEquals(0, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION));
        assertEquals(R.drawable.ic_o_orientation_off, icon());
        methor.ScreenSettingOrtation(icon);
        assertEquals(1, Settings.System.getInt(resolver, Settings.System.ACCELEROMETER_ROTATION));
    }

    @Test
    public void doNotDisturbCyclesTheRingerMode() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        ServiceMethor methor = new ServiceMethor(context);
        // Vibrate does not count as silent, so the tile shows the night-mode off icon.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        methor.getStatusBother(icon);
        assertEquals(R.drawable.ic_n_nightmode_off, icon());
        // setupBother moves a non-silent mode to SILENT and SILENT to NORMAL, so the steps run
        // VIBRATE, SILENT, NORMAL, SILENT, and vibrate is not restored once left.
        methor.setupBother(icon);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(R.drawable.ic_p_nightmode_on, icon());
        methor.setupBother(icon);
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(R.drawable.ic_n_nightmode_off, icon());
        methor.setupBother(icon);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
        // getStatusBother agrees with the last toggle by reading SILENT as on.
        methor.getStatusBother(icon);
        assertEquals(R.drawable.ic_p_nightmode_on, icon());
    }

    @Test
    public void flashlightTogglesTheTorchAndItsTile() {
        ServiceMethor methor = new ServiceMethor(context);
        // getCamera has to come first; checkflash sets the camera it opened to torch mode through
        // cameraParameters.
        methor.getCamera();
        methor.checkflash(icon);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, methor.cameraParameters.getFlashMode());
        assertEquals(R.drawable.flash_on, icon());
        // The on state also switches the tile background to bg_kl_transparent_white.
        assertEquals(R.drawable.bg_kl_transparent_white, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertTrue(methor.checkStatusFlashLight());
        // A separate view gets the same on icon, so the state comes from ServiceMethor and not
        // from the view.
        ImageView status = new ImageView(context);
        methor.getStatusFlashLight(status);
        assertEquals(R.drawable.flash_on, TestApps.iconResource(status));

        // A second checkflash turns the torch off and clears isFlashOn.
        methor.checkflash(icon);
        assertFalse(methor.isFlashOn);
        assertEquals(R.drawable.flash_off, icon());
        assertFalse(methor.checkStatusFlashLight());
        // Releases the camera opened by getCamera.
        methor.stopCamera();
    }

    @Test
    public void flashlightWithoutACameraStaysOff() {
        // Without getCamera no camera is open, so checkflash leaves the torch off instead of
        // failing.
        ServiceMethor methor = new ServiceMethor(context);
        methor.checkflash(icon);
        assertFalse(methor.isFlashOn);
        assertEquals(R.drawable.flash_off, icon());
        assertFalse(methor.checkStatusFlashLight());
        methor.getStatusFlashLight(icon);
        // In the off state the tile background is bg_background_transparent_black.
        assertEquals(R.drawable.bg_background_transparent_black, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void flightModeIconFollowsTheSystemSettingAndTestKeysCountAsRoot() {
        ServiceMethor methor = new ServiceMethor(context);
        // Airplane mode is only read here: the icon follows whatever value AIRPLANE_MODE_ON holds.
        Settings.Global.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 1);
        methor.setAirMode(icon, context);
        assertEquals(R.drawable.airplane_on, icon());
        Settings.Global.putInt(resolver, Settings.Global.AIRPLANE_MODE_ON, 0);
        methor.setAirMode(icon, context);
        assertEquals(R.drawable.airplane_off, icon());

        // Build tags that contain test-keys are enough for isRooted to return true.
        ShadowBuild.setTags("release-keys,test-keys");
        assertTrue(ServiceMethor.isRooted());
    }

    @Test
    public void mobileDataShowsOffWhereHiddenAndOpensDataUsage() {
        ServiceMethor methor = new ServiceMethor(context);
        // In this environment mobile data reads as off, shown by ic__ddatamobile_off.
        methor.checkMobileDataEnable(icon);
        assertEquals(R.drawable.ic__ddatamobile_off, icon());
        // dataMobile starts the settings data usage activity, named by its explicit class.
        methor.dataMobile();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity", started.getComponent().getClassName());
    }

    @Test
    public void screenTimeoutAndAutoBrightnessAreWritten() throws Exception {
        ServiceMethor methor = new ServiceMethor(context);
        // The timeout is in milliseconds and goes straight into SCREEN_OFF_TIMEOUT, e.g. 30000 for
        // 30 seconds.
        methor.setupScreenTimeout(30000);
        assertEquals(30000, Settings.System.getInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        TextView label = new TextView(context);
        // From a fresh setting, setAutoBrightness leaves screen_brightness_mode at 1 with the
        // label " ON", leading space included; settingAutoBrightness then sets 0 and " OFF".
        methor.setAutoBrightness(label);
        assertEquals(" ON", label.getText().toString());
        assertEquals(1, Settings.System.getInt(resolver, "screen_brightness_mode"));
        methor.settingAutoBrightness(label);
        assertEquals(" OFF", label.getText().toString());
        assertEquals(0, Settings.System.getInt(resolver, "screen_brightness_mode"));
    }

    @Test
    public void brightnessBarAndIconFollowTheSettingAtEachBandEdge() throws Exception {
        ServiceMethor methor = new ServiceMethor(context);
        Custombar bar = new Custombar(context, null);
        // The test sets the bar to 255, the top of the screen_brightness range.
        bar.setMax(255);
        Settings.System.putInt(resolver, "screen_brightness", 200);
        // The bar takes the raw setting value, 200, and 200 falls in the top band, brightness_lv4.
        methor.getProgressBarBrightness(bar, icon);
        assertEquals(200, bar.getProgress());
        assertEquals(R.drawable.brightness_lv4, icon());

        // Up to 60 gives lv1, 61 to 130 lv2, 131 to 190 lv3 and 191 upward lv4; each pair sits on
        // either side of one edge.
        int[][] bands = {{60, R.drawable.brightness_lv1}, {61, R.drawable.brightness_lv2},
                {130, R.drawable.brightness_lv2}, {131, R.drawable.brightness_lv3},
                {190, R.drawable.brightness_lv3}, {191, R.drawable.brightness_lv4}};
        for (int[] band : bands) {
            // setBrightness writes screen_brightness and updates the icon in the same call.
            methor.setBrightness(band[0], icon);
            assertEquals(band[0], Settings.System.getInt(resolver, "screen_brightness"));
            assertEquals("brightness " + band[0], band[1], icon());
        }
    }

    @Test
    public void volumeBarAndIconFollowTheRingVolumeAtEachBandEdge() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The bands come from the ring stream's maximum, so the test reads that maximum instead of
        // assuming a number.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_RING);
        audio.setStreamVolume(AudioManager.STREAM_RING, max / 2, 0);
        ServiceMethor methor = new ServiceMethor(context);
        Custombar bar = new Custombar(context, null);
        // getSeekbarVolumn sets the bar's max to the ring maximum and its progress to the current
        // volume; at half volume the icon is lv2.
        methor.getSeekbarVolumn(bar, icon);
        assertEquals(max, bar.getMax());
        assertEquals(max / 2, bar.getProgress());
        assertEquals(R.drawable.ic__pvolumn_lv2, icon());

        // Edges use integer fractions of max: 0 gives lv0, max/4 lv1, max/4+1 up to max/2 lv2,
        // max/2+1 up to max*3/4 lv3, and above that lv4. With a max of 8: 0 gives lv0, 2 lv1, 3
        // lv2, 5 lv3, 6 lv3 and 7 lv4.
        int[][] bands = {{0, R.drawable.ic_d_volumn_lv0}, {max / 4, R.drawable.ic_volumn_lv1},
                {max / 4 + 1, R.drawable.ic__pvolumn_lv2}, {max / 2 + 1, R.drawable.ic_k_volumn_lv3},
                {max * 3 / 4, R.drawable.ic_k_volumn_lv3}, {max * 3 / 4 + 1, R.drawable.ic__l_volumn_lv4}};
        for (int[] band : bands) {
            // setVolume writes the ring stream volume and updates the icon in the same call.
            methor.setVolume(band[0], icon);
            assertEquals(band[0], audio.getStreamVolume(AudioManager.STREAM_RING));
            assertEquals("volume " + band[0], band[1], icon());
        }
    }
}
