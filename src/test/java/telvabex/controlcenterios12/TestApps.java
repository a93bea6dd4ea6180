/*
 * Test helper that registers fake launcher apps with Robolectric's shadow package manager and
 * reads back the drawable resource an ImageView shows. The screen and tile tests use it to compare
 * icons.
 */
package telvabex.controlcenterios12;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

/** Installs launcher apps on Robolectric's package manager, and reads which resource an icon is. */
public final class TestApps {

    /** Installs a launcher app with the given label, and returns its icon. */
    public static Drawable install(String packageName, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        // An installed package alone is not launchable, so an activity with a MAIN and LAUNCHER
        // filter is added and queries for launcher activities find it.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, filter);
        // Each call makes a new ColorDrawable, so tests can compare an app's icon by identity with
        // assertSame; the colour is just the label length, e.g. 4 for Mail.
        Drawable icon = new ColorDrawable(label.length());
        shadowOf(pm).setApplicationIcon(packageName, icon);
        return icon;
    }

    public static int iconResource(ImageView view) {
        // Robolectric records the resource id each drawable was loaded from, so tests can tell
        // which icon resource a view shows without comparing pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
