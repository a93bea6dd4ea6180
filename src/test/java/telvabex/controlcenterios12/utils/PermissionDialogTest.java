/*
 * Tests PermissionDialogActivity, which shows a dialog chosen by its PERMISSION_TYPE extra: type 2
 * explains usage access, while type 1 or no extra explains device admin. The message shows the
 * header string in bold, followed by the body text. Cancel closes the dialog and finishes; Grant
 * does the same and, only for type 2, also opens accessibility settings with a toast.
 */
package telvabex.controlcenterios12.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import telvabex.controlcenterios12.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    private Activity open(Intent intent) {
        // After setup the dialog is already showing, so ShadowDialog.getLatestDialog returns it.
        return Robolectric.buildActivity(PermissionDialogActivity.class, intent).setup().get();
    }

    private static Intent type(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), PermissionDialogActivity.class)
                .putExtra("PERMISSION_TYPE", type);
    }

    /**
     * The text must be the header followed directly by the body, with the first StyleSpan bold and
     * ending exactly at the header length, e.g. a 10-character header gives a bold span ending at
     * 10.
     */
    private static void assertMessage(Dialog dialog, int header, int text) {
        TextView message = dialog.findViewById(R.id.tv_upgrade_account);
        String headerText = dialog.getContext().getString(header);
        assertEquals(headerText + dialog.getContext().getString(text), message.getText().toString());
        StyleSpan[] bold = ((Spanned) message.getText()).getSpans(0, message.length(), StyleSpan.class);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(headerText.length(), ((Spanned) message.getText()).getSpanEnd(bold[0]));
    }

    @Test
    public void eachTypeShowsItsHeaderInBoldAndItsText() {
        open(type(1));
        assertMessage(ShadowDialog.getLatestDialog(), R.string.device_admin_header, R.string.msg_device_admin);
        open(type(2));
        assertMessage(ShadowDialog.getLatestDialog(), R.string.usage_access, R.string.usage_access_msg);
        // With no extra at all the activity falls back to the device admin message, the same as
        // type 1.
        open(new Intent(RuntimeEnvironment.getApplication(), PermissionDialogActivity.class));
        assertMessage(ShadowDialog.getLatestDialog(), R.string.device_admin_header, R.string.msg_device_admin);
    }

    @Test
    public void cancelClosesTheDialogAndFinishes() {
        Activity activity = open(type(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Idling the main looper lets any posted dismissal finish before the state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void grantOpensAccessibilitySettingsOnlyForUsageAccess() {
        Activity activity = open(type(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The positive button reads Grant for usage access.
        assertEquals("Grant", ((TextView) dialog.findViewById(R.id.btn_upgrade)).getText().toString());
        dialog.findViewById(R.id.btn_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // Usage access leads to the accessibility settings screen, together with a toast that
        // starts with Turn on accessibility.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Turn on accessibility"));

        // For device admin the same button only finishes and starts nothing.
        activity = open(type(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_upgrade).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
