/*
 * Shows eight favourite-app slots, each drawn with the icon of the app whose package name
 * PreferenceControle stores for that slot, and lets the user reassign a slot. Tapping a slot turns
 * it into a slot number that goes to AllAppsActivity both as the EXTRA_POS extra and as the
 * request code. When that screen returns, onActivityResult reads the request code and redraws only
 * that slot from preferences. The back image closes the screen without opening the picker.
 */
package telvabex.controlcenterios12.screeens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import telvabex.controlcenterios12.R;
import telvabex.controlcenterios12.utils.PreferenceControle;

public class AddFavrateAppsActivity extends Activity implements View.OnClickListener {
    private ImageView img_1;
    private ImageView img_2;
    private ImageView img_21;
    private ImageView img_22;
    private ImageView img_23;
    private ImageView img_24;
    private ImageView img_3;
    private ImageView img_4;
    /**
     * Number of the last tapped slot: 0 to 3 for rl_1 to rl_4 and 21 to 24 for rl_21 to rl_24. It
     * doubles as the request code, so these values must match the checks in onActivityResult.
     */
    private int index = 0;
    /**
     * Created in onCreate before the first setIcon call, because every setIcon reads the stored
     * app for its slot from it.
     */
    private PreferenceControle preferenceControle;
    private RelativeLayout rl_1;
    private RelativeLayout rl_2;
    private RelativeLayout rl_21;
    private RelativeLayout rl_22;
    private RelativeLayout rl_23;
    private RelativeLayout rl_24;
    private RelativeLayout rl_3;
    private RelativeLayout rl_4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_screen);
        // The back image shares this activity's click listener, and onClick finishes the screen
        // for it.
        findViewById(R.id.img_back).setOnClickListener(this);
        this.preferenceControle = new PreferenceControle(this);
        this.rl_1 = findViewById(R.id.rl_1);
        this.rl_2 = findViewById(R.id.rl_2);
        this.rl_3 = findViewById(R.id.rl_3);
        this.rl_4 = findViewById(R.id.rl_4);
        this.img_1 = findViewById(R.id.img_1);
        this.img_2 = findViewById(R.id.img_2);
        this.img_3 = findViewById(R.id.img_3);
        this.img_4 = findViewById(R.id.img_4);
        this.rl_21 = findViewById(R.id.rl_21);
        this.rl_22 = findViewById(R.id.rl_22);
        this.rl_23 = findViewById(R.id.rl_23);
        this.rl_24 = findViewById(R.id.rl_24);
        this.img_21 = findViewById(R.id.img_21);
        this.img_22 = findViewById(R.id.img_22);
        this.img_23 = findViewById(R.id.img_23);
        this.img_24 = findViewById(R.id.img_24);
        this.rl_1.setOnClickListener(this);
        this.rl_2.setOnClickListener(this);
        this.rl_3.setOnClickListener(this);
        this.rl_4.setOnClickListener(this);
        this.rl_21.setOnClickListener(this);
        this.rl_22.setOnClickListener(this);
        this.rl_23.setOnClickListener(this);
        this.rl_24.setOnClickListener(this);
        // Draws every slot once from the stored preferences; after this only the slot the user
        // edits is redrawn.
        setIcon1();
        setIcon2();
        setIcon3();
        setIcon4();
        setIcon21();
        setIcon22();
        setIcon23();
        setIcon24();
    }

    /**
     * Reads the package name stored for the rl_4 slot and asks PackageManager for that app's icon.
     * If the lookup throws for any reason, for instance NameNotFoundException when the stored
     * package is no longer installed, the slot shows ic_default instead.
     */
    private void setIcon4() {
        try {
            this.img_4.setImageDrawable(getPackageManager().getApplicationIcon(this.preferenceControle.getItemAppDataMore4().getmPacketName()));
        } catch (Exception e) {
            this.img_4.setImageResource(R.drawable.ic_default);
            e.printStackTrace();
        }
    }

    /**
     * Same lookup and fallback as setIcon4, for slot rl_21, which uses request code 21.
     */
    private void setIcon21() {
        try {
            this.img_21.setImageDrawable(getPackageManager().getApplicationIcon(this.preferenceControle.getItemAppDataMore21().getmPacketName()));
        } catch (Exception e) {
            this.img_21.setImageResource(R.drawable.ic_default);
            e.printStackTrace();
        }
    }

    /**
     * Same lookup and fallback, for slot rl_22, which uses request code 22.
     */
    private void setIcon22() {
        try {
            this.img_22.setImageDrawable(getPackageManager().getApplicationIcon(this.preferenceControle.getItemAppDataMore22().getmPacketName()));
        } catch (Exception e) {
            this.img_22.setImageResource(R.drawable.ic_default);
            e.printStackTrace();
        }
    }

    /**
     * Same lookup and fallback, for slot rl_23, which uses request code 23.
     */
    private void setIcon23() {
        try {
            this.img_23.setImageDrawable(getPackageManager().getApplicationIcon(this.preferenceControle.getItemAppDataMore23().getmPacketName()));
        } catch (Exception e) {
            this.img_23.setImageResource(R.drawable.ic_default);
            e.printStackTrace();
        }
    }

    /**
     * Same lookup and fallback, for slot rl_24, which uses request code 24.
     */
    private void setIcon24() {
        try {
            this.img_24.setImageDrawable(getPackageManager().getApplicationIcon(this.preferenceControle.getItemAppDataMore24().getmPacketName()));
        } catch (Exception e) {
            this.img_24.setImageResource(R.drawable.ic_default);
            e.printStackTrace();
        }
    }

    /**
     * Same lookup and fallback, for slot rl_3, which uses request code 2.
     */
    private void setIcon3() {
        try {
            this.img_3.setImageDrawable(getPackageManager().getApplicationIcon(this.preferenceControle.getItemAppDataMore3().getmPacketName()));
        } catch (Exception e) {
            this.img_3.setImageResource(R.drawable.ic_default);
            e.printStackTrace();
        }
    }

    /**
     * Same lookup and fallback, for slot rl_2, which uses request code 1.
     */
    private void setIcon2() {
        try {
            this.img_2.setImageDrawable(getPackageManager().getApplicationIcon(this.preferenceControle.getItemAppDataMore2().getmPacketName()));
        } catch (Exception e) {
            this.img_2.setImageResource(R.drawable.ic_default);
            e.printStackTrace();
        }
    }

    /**
     * Same lookup and fallback, for slot rl_1, which uses request code 0.
     */
    private void setIcon1() {
        try {
            this.img_1.setImageDrawable(getPackageManager().getApplicationIcon(this.preferenceControle.getItemAppDataMore1().getmPacketName()));
        } catch (Exception e) {
            this.img_1.setImageResource(R.drawable.ic_default);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // rl_3 and rl_4 map to 2 and 3, so the first row uses codes 0 to 3 while the second row
        // keeps its own numbers 21 to 24.
        switch (view.getId()) {
            case R.id.img_back:
                // Returns here so that leaving the screen never starts the picker.
                finish();
                return;
            case R.id.rl_1:
                this.index = 0;
                break;
            case R.id.rl_2:
                this.index = 1;
                break;
            case R.id.rl_21:
                this.index = 21;
                break;
            case R.id.rl_22:
                this.index = 22;
                break;
            case R.id.rl_23:
                this.index = 23;
                break;
            case R.id.rl_24:
                this.index = 24;
                break;
            case R.id.rl_3:
                this.index = 2;
                break;
            case R.id.rl_4:
                this.index = 3;
                break;
        }
        // Example: tapping rl_3 sets index 2, so AllAppsActivity receives EXTRA_POS 2, and on
        // return requestCode 2 runs setIcon3.
        Intent intent = new Intent(this, AllAppsActivity.class);
        intent.putExtra("EXTRA_POS", this.index);
        startActivityForResult(intent, this.index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // AllAppsActivity reports RESULT_OK on every way back, so the tapped slot's icon is always
        // re-read from preferences, whether or not the user picked an app.
        if (resultCode == RESULT_OK) {
            // Maps the request code back to its slot's setter; any other code redraws nothing.
            if (requestCode == 0) {
                setIcon1();
            } else if (requestCode == 1) {
                setIcon2();
            } else if (requestCode == 2) {
                setIcon3();
            } else if (requestCode == 3) {
                setIcon4();
            } else if (requestCode == 21) {
                setIcon21();
            } else if (requestCode == 22) {
                setIcon22();
            } else if (requestCode == 23) {
                setIcon23();
            } else if (requestCode == 24) {
                setIcon24();
            }
        }
    }
}
