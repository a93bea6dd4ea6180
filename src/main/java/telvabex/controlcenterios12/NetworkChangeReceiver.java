package telvabex.controlcenterios12;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by ThankyouActivity while it is resumed: each connectivity change lets it show or
 * hide its banner.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private ThankyouActivity activity;

    public NetworkChangeReceiver(ThankyouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.setNetworkdetail();
    }
}
