/*
 * Round-trips values through PreferenceControle's NAME_SHAREDPREF preferences: the per-slot
 * favourite apps stored as Gson JSON, the defaults each getter returns on a fresh store, and a
 * bitmap. Reads use a new PreferenceControle, which shows the data lives in the shared preferences
 * and not in the object.
 */
package telvabex.controlcenterios12.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import telvabex.controlcenterios12.R;
import telvabex.controlcenterios12.objectutils.AppObject;

@RunWith(RobolectricTestRunner.class)
public class PreferenceControleTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceControle prefs = new PreferenceControle(context);

    /**
     * The name serves as both package and label, so either getter shows which slot a value came
     * from.
     */
    private static AppObject app(String name) {
        return new AppObject(false, name, name, 0);
    }

    @Test
    public void eachSlotKeepsItsOwnPickAndSlots23And24UseTheirKeyStrings() {
        // Before any write, a slot reads as a NON_APP entry, not null.
        assertEquals("NON_APP", prefs.getItemAppDataMore24().getmPacketName());
        prefs.setItemAppDataMore1(app("p1"));
        prefs.setItemAppDataMore2(app("p2"));
        prefs.setItemAppDataMore3(app("p3"));
        prefs.setItemAppDataMore4(app("p4"));
        prefs.setItemAppDataMore21(app("p21"));
        prefs.setItemAppDataMore22(app("p22"));
        prefs.setItemAppDataMore23(app("p23"));
        prefs.setItemAppDataMore24(app("p24"));
        // A separate instance shows the values reached storage; eight distinct names catch any two
        // slots sharing a key.
        PreferenceControle read = new PreferenceControle(context);
        assertEquals("p1", read.getItemAppDataMore1().getmPacketName());
        assertEquals("p2", read.getItemAppDataMore2().getmPacketName());
        assertEquals("p3", read.getItemAppDataMore3().getmPacketName());
        assertEquals("p4", read.getItemAppDataMore4().getmPacketName());
        assertEquals("p21", read.getItemAppDataMore21().getmAppName());
        assertEquals("p22", read.getItemAppDataMore22().getmPacketName());
        assertEquals("p23", read.getItemAppDataMore23().getmPacketName());
        assertEquals("p24", read.getItemAppDataMore24().getmPacketName());
        // Slot 24 is stored under key ITEM_APP_44 and slot 23 under ITEM_APP_33, as JSON such as a
        // "mPacketName":"p24" pair.
        String stored = context.getSharedPreferences("NAME_SHAREDPREF", 0).getString("ITEM_APP_44", "");
        assertTrue(stored.contains("\"mPacketName\":\"p24\""));
        assertTrue(context.getSharedPreferences("NAME_SHAREDPREF", 0).getString("ITEM_APP_33", "").contains("p23"));
    }

    @Test
    public void unsetValuesReadTheirDefaults() {
        // The defaults are not all false or zero: control and notification status start true,
        // background index 2, view size 150, temperature 20, intensity 50, position 1, rating
        // true, and the song name comes from a string resource.
        assertTrue(prefs.getStatusControl());
        assertEquals(context.getString(R.string.str_default_music), prefs.getSongName());
        assertEquals("", prefs.getSingerName());
        assertFalse(prefs.getStatusPlay());
        assertNull(prefs.getBitmapImage());
        assertFalse(prefs.getStatusVibration());
        assertFalse(prefs.getStatusTouch());
        assertTrue(prefs.getStatusShowNoti());
        assertEquals(2, prefs.getIndexBackground());
        assertEquals(0, prefs.getIndexBackgroundCustom());
        assertEquals(150, prefs.getSizeView());
        assertEquals(20, prefs.getTemperature());
        assertEquals(50, prefs.getIntensity());
        assertEquals(1, prefs.getIndexPosition());
        assertTrue(prefs.getRating());
    }

    @Test
    public void bitmapRoundTripsAndNoneReadsAsNull() {
        // A 12 by 8 bitmap is stored and read back with its size intact.
        prefs.setBitmapImage(Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888));
        Bitmap read = new PreferenceControle(context).getBitmapImage();
        assertEquals(12, read.getWidth());
        assertEquals(8, read.getHeight());

        // Storing null clears the image, so the getter returns null again.
        prefs.setBitmapImage(null);
        assertNull(prefs.getBitmapImage());
    }
}
