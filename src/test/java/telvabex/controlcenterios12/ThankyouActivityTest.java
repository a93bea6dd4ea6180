/*
 * Drives ThankyouActivity through Robolectric. Its two buttons end it with opposite result codes,
 * the back key does not close it, and its adView banner follows the connectivity broadcasts it
 * receives.
 */
package telvabex.controlcenterios12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThankyouActivityTest {

    @Test
    public void backToAppCancelsAndLeaveReturnsOk() {
        Activity activity = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        activity.findViewById(R.id.back_to_app).performClick();
        assertTrue(activity.isFinishing());
        // back_to_app finishes with RESULT_CANCELED, while leave_app below finishes with
        // RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());

        // A fresh activity is needed for each step because the previous one is already finishing.
        activity = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        activity.findViewById(R.id.leave_app).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        activity = Robolectric.buildActivity(ThankyouActivity.class).setup().get();
        // The back key must leave this screen open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bannerFollowsConnectivityWhileResumed() {
        ActivityController<ThankyouActivity> controller = Robolectric.buildActivity(ThankyouActivity.class).setup();
        Activity activity = controller.get();
        View banner = activity.findViewById(R.id.adView);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Saved before it is cleared, so the connected state can be put back for the second
        // broadcast.
        NetworkInfo online = cm.getActiveNetworkInfo();

        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is queued on the main looper; idling delivers it to the receiver before
        // the visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // When shown, the banner also has a light grey background.
        assertEquals(Color.LTGRAY, ((ColorDrawable) banner.getBackground()).getColor());

        // Pausing and resuming twice checks that the receiver can be unregistered and registered
        // again without an exception.
        controller.pause().resume().pause().resume();
    }
}
