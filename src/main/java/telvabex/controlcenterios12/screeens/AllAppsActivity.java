/*
 * Lists the installed apps so the user can pick a favourite for one slot, whose number arrives as
 * the EXTRA_POS extra. An AllAppzdata task started in onCreate loads the app list, and its
 * callback fills the list and builds the FavrateAppsAdapte with that slot number. Every exit path
 * shown sets RESULT_OK, which the calling screen treats as its cue to redraw the slot.
 */
package telvabex.controlcenterios12.screeens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import telvabex.controlcenterios12.R;
import telvabex.controlcenterios12.adapter.FavrateAppsAdapte;
import telvabex.controlcenterios12.backgroundtasks.AllAppzdata;
import telvabex.controlcenterios12.objectutils.AppObject;

import java.util.ArrayList;

public class AllAppsActivity extends Activity {
    /**
     * Static handle to this screen while it exists. It is set in onCreate and cleared in onDestroy
     * so it does not hold a destroyed activity.
     */
    public static Activity activity_instance;
    private FavrateAppsAdapte adapter;
    private ArrayList<AppObject> arrItemApp;
    private int extra = 0;
    private AllAppzdata loadDataApp;
    private ListView lv_item_add;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_apps_screen);
        activity_instance = this;
        // Falls back to slot 0 when the extra is missing.
        this.extra = getIntent().getIntExtra("EXTRA_POS", 0);
        this.lv_item_add = findViewById(R.id.lv_item_add);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllAppsActivity.this.setResult(RESULT_OK, new Intent());
                AllAppsActivity.this.finish();
            }
        });
        this.arrItemApp = new ArrayList<>();
        this.loadDataApp = new AllAppzdata(this, new LoadedAppsCallback(this));
        this.loadDataApp.execute();
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK like the back image does, so the caller still refreshes the slot.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        activity_instance = null;
        super.onDestroy();
    }

    /**
     * Public exit that finishes with RESULT_OK, the same as the back button and the back image.
     */
    public void back() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    class LoadedAppsCallback implements AllAppzdata.DataItemApp {
        Context context;

        LoadedAppsCallback(Context context) {
            this.context = context;
        }

        @Override
        public void loadData(ArrayList<AppObject> appAll) {
            // Each call appends to the list, so a second call would add the apps again. The
            // adapter is created only here, once the data exist.
            AllAppsActivity.this.arrItemApp.addAll(appAll);
            AllAppsActivity.this.adapter = new FavrateAppsAdapte(AllAppsActivity.this, AllAppsActivity.this.arrItemApp, AllAppsActivity.this.extra);
            AllAppsActivity.this.lv_item_add.setAdapter(AllAppsActivity.this.adapter);
        }
    }
}
