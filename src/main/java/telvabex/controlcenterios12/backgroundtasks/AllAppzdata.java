/*
 * Builds the list of apps that have a launcher entry on a background thread and hands it to a
 * DataItemApp callback on the main thread. doInBackground delegates to getLauncherApps, which
 * queries the activities that answer MAIN with the LAUNCHER category and wraps each one's package
 * and label in an unchecked AppObject. onPostExecute then passes the result to deliverApps, which
 * calls loadData.
 */
package telvabex.controlcenterios12.backgroundtasks;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import telvabex.controlcenterios12.objectutils.AppObject;
import telvabex.controlcenterios12.utils.PreferenceControle;

import java.util.ArrayList;
import java.util.List;

public class AllAppzdata extends AsyncTask<Void, Void, ArrayList<AppObject>> {
    private Context mContext;
    private PreferenceControle preferenceControle;
    private DataItemApp dataItemApp;

    @Override
    protected ArrayList<AppObject> doInBackground(Void... voids) {

        return getLauncherApps(voids);
    }
    @Override
    protected void onPostExecute(ArrayList<AppObject> appObjects) {

        deliverApps(appObjects);
    }

    /**
     * loadData is called once, on the main thread, with the finished list.
     */
    public interface DataItemApp {
        void loadData(ArrayList<AppObject> mAppList);
    }

    public AllAppzdata(Context mContext,DataItemApp dataItemApp) {
        this.mContext = mContext;
        this.dataItemApp = dataItemApp;
        preferenceControle = new PreferenceControle(mContext);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected ArrayList<AppObject> getLauncherApps(Void... p) {

        ArrayList<AppObject> mListApps = new ArrayList<>();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // One ResolveInfo is returned per launcher activity, so a package with several launcher
        // activities is added once for each of them, and no duplicates are removed.
        List<ResolveInfo> packages = mContext.getPackageManager().queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : packages) {
            String packageName = resolveInfo.activityInfo.packageName;

            ApplicationInfo ai = null;
            // If the package lookup fails, the label stays an empty string and the entry is still
            // added.
            String appName = "";
            try {
                PackageManager pm = mContext.getApplicationContext().getPackageManager();
                ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                appName = (String) pm.getApplicationLabel(ai);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            AppObject mObject = new AppObject(false, packageName, appName,0);
            mListApps.add(mObject);
        }
        return mListApps;
    }


    protected void deliverApps(ArrayList<AppObject> apps) {
        // AsyncTask's own onPostExecute does nothing, so the callback is the only effect.
        super.onPostExecute(apps);
        dataItemApp.loadData(apps);
    }
}
