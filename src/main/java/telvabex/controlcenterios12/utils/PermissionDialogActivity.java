/*
 * Shows, as a full activity, a non-cancelable dialog that asks the user to grant a permission. The
 * text is chosen by the integer extra PERMISSION_TYPE. Dismissing the dialog, from either button,
 * finishes the activity, so the activity lives exactly as long as the dialog. For type 2, the
 * grant button also opens the system accessibility settings and shows a hint toast.
 */
package telvabex.controlcenterios12.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import telvabex.controlcenterios12.R;

public class PermissionDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title must be removed before any content is set. Calling requestWindowFeature later
        // throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        // Defaults to type 1 only when there are no extras at all. If extras exist without
        // PERMISSION_TYPE, getInt gives 0, which matches neither branch below, and the dialog
        // shows empty header text.
        int permission = 1;
        if (intent.getExtras() != null) {
            permission = intent.getExtras().getInt("PERMISSION_TYPE");
        }
        show_PopUp_PermissionAccess(PermissionDialogActivity.this, permission);
    }

    private void show_PopUp_PermissionAccess(Activity context, final int permission_type) {
        try {
            Rect displayRectangle = new Rect();
            Window window = context.getWindow();
            // Captures the visible display frame now so the dialog width can be sized from it
            // further down.
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back press and outside touches cannot close the dialog, so the two buttons are the
            // only exits.
            dialog.setCancelable(false);
            View v = LayoutInflater.from(context).inflate(R.layout.permission_dialog, null);

            TextView tv_upgrade_account = v.findViewById(R.id.tv_upgrade_account);
            String msgHeader = "";
            String msgHeaderText = "";
            if (permission_type == 1) {
                msgHeader = context.getResources().getString(R.string.device_admin_header);
                msgHeaderText = context.getResources().getString(R.string.msg_device_admin);
            }
            else if (permission_type == 2) {
                msgHeader = context.getResources().getString(R.string.usage_access);
                msgHeaderText = context.getResources().getString(R.string.usage_access_msg);
            }

            // The header and the body are joined into one string, and only the first headerLen
            // characters are bolded. For example, with a 12-character header, characters 0 to 11
            // are bold and the rest are plain.
            int headerLen = msgHeader.length();
            SpannableString stringText = new SpannableString(msgHeader + msgHeaderText);
            stringText.setSpan(new StyleSpan(Typeface.BOLD), 0, headerLen, 0);
            tv_upgrade_account.setText(stringText);
            TextView tv_header = v.findViewById(R.id.tv_header);
            tv_header.setVisibility(View.VISIBLE);

            final TextView btn_cancel = v.findViewById(R.id.btn_cancel);
            final TextView btn_upgrade = v.findViewById(R.id.btn_upgrade);
            TextView tv_battery = v.findViewById(R.id.tv_battery);
            btn_upgrade.setText(context.getResources().getString(R.string.grant));
            LinearLayout layout_bottom = v.findViewById(R.id.buttons_layout);
            layout_bottom.setPadding(20, 0, 20, 25);
            tv_battery.setVisibility(View.VISIBLE);
            // Both buttons call dismiss, so this listener is the single place that ends the
            // activity.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    PermissionDialogActivity.this.finish();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btn_upgrade.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Type 1 only dismisses. Type 2 opens the accessibility settings screen. An
                    // ActivityNotFoundException is swallowed, and since the dialog was already
                    // dismissed, the activity still finishes.
                    if (permission_type == 2) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            PermissionDialogActivity.this.startActivity(intent);
                            Toast.makeText(PermissionDialogActivity.this, "Turn on accessibility for Control Center IOS11  to use", Toast.LENGTH_SHORT).show();
                        } catch (ActivityNotFoundException e) {
                        }
                    }
                }
            });

            dialog.setContentView(v);

            // Makes the dialog 95% of the visible width. For example, a 1080 px frame gives
            // (int)(1026.0) = 1026 px, with the height wrapping its content.
            int width = (int) (displayRectangle.width() * 0.95);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
        }
    }
}
