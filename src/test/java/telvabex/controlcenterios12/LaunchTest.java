/*
 * Resolves the launcher entry of the app's own package through the package manager and starts the
 * activity it names, so the test follows the manifest rather than a hard-coded class.
 */
package telvabex.controlcenterios12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telvabex.controlcenterios12.screeens.AddFavrateAppsActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherStartsTheFavouritesScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("telvabex.controlcenterios12");
        // resolveActivity returns the best match for MAIN and LAUNCHER, and the assertion pins it
        // to the favourites screen.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0);
        assertEquals(AddFavrateAppsActivity.class.getName(), info.activityInfo.name);
        // The intent gets the resolved component, so the built activity receives the intent a
        // launcher would send.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                main.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        // Finding img_24 shows that setup inflated the favourites layout.
        assertNotNull(activity.findViewById(R.id.img_24));
    }
}
