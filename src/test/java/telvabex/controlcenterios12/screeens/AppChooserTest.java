/*
 * Tests AllAppsActivity, the chooser opened for one favourite slot. It lists a NON APP row
 * followed by the installed launcher apps, checks the row that matches the slot's stored pick, and
 * on a tap stores that pick through PreferenceControle and finishes with RESULT_OK. The app list
 * is loaded through AsyncTask, so the tests send that work to a paused executor and run it by hand
 * before reading the list.
 */
package telvabex.controlcenterios12.screeens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import telvabex.controlcenterios12.R;
import telvabex.controlcenterios12.TestApps;
import telvabex.controlcenterios12.objectutils.AppObject;
import telvabex.controlcenterios12.utils.PreferenceControle;

@RunWith(RobolectricTestRunner.class)
public class AppChooserTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferenceControle prefs = new PreferenceControle(context);
    /**
     * Holds the background work until runAll, so each test decides when the app list is loaded.
     */
    private final PausedExecutorService background = new PausedExecutorService();

    @Before
    public void installApps() {
        // Must run before any activity is built, so the chooser's task lands on this executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        TestApps.install("com.example.mail", "Mail");
        TestApps.install("com.example.maps", "Maps");
    }

    private Activity open(int slot) {
        // EXTRA_POS picks the slot whose stored app is read and then written; it is the value the
        // favourites screen passes.
        Activity activity = Robolectric.buildActivity(AllAppsActivity.class,
                new Intent(context, AllAppsActivity.class).putExtra("EXTRA_POS", slot)).setup().get();
        // Runs the background load, then idles the main looper so its result reaches the list
        // adapter.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The row of the list whose label is the given one. */
    private static RadioButton row(Activity activity, String label) {
        ListView list = activity.findViewById(R.id.lv_item_add);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view inflates a fresh row, so rows outside the visible area
            // can be inspected too.
            View view = list.getAdapter().getView(i, null, list);
            RadioButton button = view.findViewById(R.id.cb_item);
            // contentEquals compares with the button's CharSequence text, which need not be a
            // String.
            if (label.contentEquals(button.getText())) {
                return button;
            }
        }
        // A missing label fails the test instead of returning null.
        throw new AssertionError("no row " + label);
    }

    @Test
    public void listsAppsWithTheStoredPickCheckedAndStoresATappedOne() {
        // Slot 23's pick is stored before the chooser opens, so Maps should be checked on launch.
        prefs.setItemAppDataMore23(new AppObject(false, "com.example.maps", "Maps", 0));
        Activity activity = open(23);

        ListView list = activity.findViewById(R.id.lv_item_add);
        RadioButton first = list.getAdapter().getView(0, null, list).findViewById(R.id.cb_item);
        // The none row is at position 0 and stays unchecked while slot 23 holds a real app.
        assertEquals("NON APP", first.getText().toString());
        assertEquals(false, first.isChecked());
        assertTrue(row(activity, "Maps").isChecked());
        assertEquals(false, row(activity, "Mail").isChecked());

        row(activity, "Mail").performClick();
        assertEquals("com.example.mail", prefs.getItemAppDataMore23().getmPacketName());
        // Slot 23 is saved under key ITEM_APP_33 as JSON text that contains the package name.
        assertTrue(context.getSharedPreferences("NAME_SHAREDPREF", 0).getString("ITEM_APP_33", "").contains("com.example.mail"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withNoPickTheNoneRowIsCheckedAndTappingItStoresNone() {
        // Slot 2 has no stored pick, so the default NON_APP entry is what gets checked.
        Activity activity = open(2);
        assertEquals(false, row(activity, "Mail").isChecked());
        RadioButton none = row(activity, "NON APP");
        assertTrue(none.isChecked());

        none.performClick();
        // Tapping the none row saves the NON_APP marker for slot 2 under key ITEM_APP_3.
        assertTrue(context.getSharedPreferences("NAME_SHAREDPREF", 0).getString("ITEM_APP_3", "").contains("NON_APP"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void backKeyAndBackIconFinishWithResultOk() {
        // Both ways out return RESULT_OK rather than RESULT_CANCELED, so the favourites screen
        // rereads the slot either way.
        Activity activity = open(0);
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        activity = open(0);
        // A full press, down then up, is sent the way the system delivers the back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
