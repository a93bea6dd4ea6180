/*
 * Shows a closing screen that offers two ways out: going back finishes with no result set, while
 * leaving finishes with RESULT_OK so the calling screen can tell the two apart. A connectivity
 * broadcast receiver is registered in onResume and unregistered in onPause, so it only listens
 * while the screen is in the foreground. setNetworkdetail shows the banner ad and requests a fresh
 * ad when the device is online, and hides the banner otherwise.
 */
package telvabex.controlcenterios12;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ThankyouActivity extends AppCompatActivity {

    private LinearLayout adView;
    TextView backToAppView, leaveAppView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thankyou);

        nativeAdContainer = findViewById(R.id.native_ad_container);


        iosCommon.isOnline(this);
        googleAdView = findViewById(R.id.adView);
        backToAppView = findViewById(R.id.back_to_app);
        leaveAppView = findViewById(R.id.leave_app);
        backToAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set here, so the caller receives the default RESULT_CANCELED.
                finish();
            }
        });
        leaveAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is built on each resume, and the field must hold it so that onPause
        // unregisters this same instance.
        networkChangeReceiver = new NetworkChangeReceiver(this);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // this depends on onResume having run first.
        unregisterReceiver(networkChangeReceiver);
    }

    AdView googleAdView;
    BroadcastReceiver networkChangeReceiver;

    /**
     * Each call while online builds a new AdRequest and loads another ad, and GONE removes the
     * banner from the layout entirely when offline.
     */
    public void setNetworkdetail() {

        if (iosCommon.isOnline(this)) {
            googleAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            googleAdView.loadAd(adRequest);
        } else {
            googleAdView.setVisibility(View.GONE);
        }
    }

    private NativeAd nativeAd;

    /* fb native ad */
    private LinearLayout nativeAdContainer;
    private InterstitialAd interstitialAd;

    /**
     * The empty body swallows the back button, so the screen closes only through the two text
     * views.
     */
    @Override
    public void onBackPressed() {

    }
}
