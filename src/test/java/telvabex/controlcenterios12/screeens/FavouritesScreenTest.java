/*
 * Covers AddFavrateAppsActivity, the grid of favourite slots. Each slot shows the icon of the app
 * PreferenceControle stores for it, or ic_default when nothing is stored or the package is not
 * installed. Tapping a slot starts AllAppsActivity for a result, passing the slot number as both
 * EXTRA_POS and the request code. Only a RESULT_OK reply makes the screen read that slot again.
 */
package telvabex.controlcenterios12.screeens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import telvabex.controlcenterios12.R;
import telvabex.controlcenterios12.TestApps;
import telvabex.controlcenterios12.objectutils.AppObject;
import telvabex.controlcenterios12.utils.PreferenceControle;

@RunWith(RobolectricTestRunner.class)
public class FavouritesScreenTest {
    /**
     * The activity reads the same preference file, so values written here before setup decide the
     * first icons.
     */
    private final PreferenceControle prefs = new PreferenceControle(RuntimeEnvironment.getApplication());

    @Test
    public void slotsShowStoredAppsAndTapsOpenTheChooser() {
        Drawable mail = TestApps.install("com.example.mail", "Mail");
        prefs.setItemAppDataMore1(new AppObject(false, "com.example.mail", "Mail", 0));
        // com.example.gone is never installed, so slot 21 holds a pick whose app is absent.
        prefs.setItemAppDataMore21(new AppObject(false, "com.example.gone", "Gone", 0));
        Activity activity = Robolectric.buildActivity(AddFavrateAppsActivity.class).setup().get();

        // The slot shows the exact icon instance the package manager returns for the stored app.
        assertSame(mail, ((ImageView) activity.findViewById(R.id.img_1)).getDrawable());
        // An uninstalled pick falls back to ic_default.
        assertEquals(R.drawable.ic_default, TestApps.iconResource(activity.findViewById(R.id.img_21)));
        // Slot 2 has nothing stored and also shows ic_default.
        assertEquals(R.drawable.ic_default, TestApps.iconResource(activity.findViewById(R.id.img_2)));

        ShadowActivity shadow = shadowOf(activity);
        // Layout ids do not match slot numbers: rl_4 opens slot 3, while rl_23 opens slot 23.
        activity.findViewById(R.id.rl_4).performClick();
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(AllAppsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3, started.intent.getIntExtra("EXTRA_POS", -1));
        assertEquals(3, started.requestCode);

        activity.findViewById(R.id.rl_23).performClick();
        started = shadow.getNextStartedActivityForResult();
        assertEquals(23, started.intent.getIntExtra("EXTRA_POS", -1));
        assertEquals(23, started.requestCode);
    }

    @Test
    public void onlyResultOkRereadsTheTappedSlot() {
        Drawable mail = TestApps.install("com.example.mail", "Mail");
        Activity activity = Robolectric.buildActivity(AddFavrateAppsActivity.class).setup().get();
        ImageView slot = activity.findViewById(R.id.img_23);
        // Stored after setup, so the slot keeps showing the default until the screen reads it
        // again.
        prefs.setItemAppDataMore23(new AppObject(false, "com.example.mail", "Mail", 0));

        activity.findViewById(R.id.rl_23).performClick();
        // A cancelled result leaves the icon unchanged even though the preference has changed.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.ic_default, TestApps.iconResource(slot));

        activity.findViewById(R.id.rl_23).performClick();
        // RESULT_OK makes the screen read slot 23 again and show the mail icon.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertSame(mail, slot.getDrawable());
    }

    @Test
    public void backFinishesWithoutOpeningTheChooser() {
        Activity activity = Robolectric.buildActivity(AddFavrateAppsActivity.class).setup().get();
        // The back icon only finishes, and no chooser is started on the way out.
        activity.findViewById(R.id.img_back).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
