/*
 * Backs a single-choice list that lets the user pick one app, or "no app", for one of eight saved
 * slots chosen by extra. The constructor puts a NON_APP placeholder at position 0 ahead of the
 * caller's apps, reads the slot's saved choice and marks the entry with the same package name as
 * checked. Each row's radio button and icon carry their position as a tag. Tapping either view
 * saves that entry into the slot, closes AllAppsActivity with RESULT_OK when its static instance
 * is set, and redraws the list.
 */
package telvabex.controlcenterios12.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;

import telvabex.controlcenterios12.R;
import telvabex.controlcenterios12.objectutils.AppObject;
import telvabex.controlcenterios12.screeens.AllAppsActivity;
import telvabex.controlcenterios12.utils.PreferenceControle;

import java.util.ArrayList;

public class FavrateAppsAdapte extends BaseAdapter {

    private Context mContext;
    private ArrayList<AppObject> arrItem;
    private LayoutInflater inflater;
    private PreferenceControle preferenceControle;
    /**
     * Only 0 to 3 and 21 to 24 map to a slot; any other value leaves obj null, and taps then save
     * nothing.
     */
    private int extra = 0;
    private int selectedPosition = -1;
    private AppObject obj;

    public FavrateAppsAdapte(Context mContext, ArrayList<AppObject> arrItem, int extra) {
        this.mContext = mContext;
        this.arrItem = new ArrayList<>();
        // Because of this placeholder, the caller's item i sits at adapter position i + 1.
        this.arrItem.add(new AppObject(false, "NON_APP", "NON_APP", 0));
        this.arrItem.addAll(arrItem);
        inflater = LayoutInflater.from(mContext);
        this.extra = extra;
        preferenceControle = new PreferenceControle(this.mContext);
        if (extra == 0) {
            obj = preferenceControle.getItemAppDataMore1();
        } else if (extra == 1) {
            obj = preferenceControle.getItemAppDataMore2();
        } else if (extra == 2) {
            obj = preferenceControle.getItemAppDataMore3();
        } else if (extra == 3) {
            obj = preferenceControle.getItemAppDataMore4();
        } else if (extra == 21) {
            obj = preferenceControle.getItemAppDataMore21();
        } else if (extra == 22) {
            obj = preferenceControle.getItemAppDataMore22();
        } else if (extra == 23) {
            obj = preferenceControle.getItemAppDataMore23();
        } else if (extra == 24) {
            obj = preferenceControle.getItemAppDataMore24();
        }

        // Only the first entry with a matching package is checked because of the break; if the
        // saved package is not in the list, no row is checked, not even the placeholder.
        if (obj != null) {
            for (AppObject mItem : this.arrItem) {
                if (mItem.getmPacketName().equals(obj.getmPacketName())) {
                    mItem.setmCheck(true);
                    break;
                }
            }
        } else {
            // With no saved choice, or an unrecognized extra, the placeholder row starts out
            // checked.
            this.arrItem.get(0).setmCheck(true);
        }
    }

    @Override
    public int getCount() {
        return arrItem.size();
    }

    @Override
    public Object getItem(int position) {
        return arrItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        final ViewHolder holder;

        // A new row gets its child views looked up once and cached in a ViewHolder; a recycled row
        // reuses the cached holder from its tag.
        if (rowView == null) {

            holder = new ViewHolder();

            rowView = inflater.inflate(R.layout.apps_list_item, parent, false);
            holder.img_icon = rowView.findViewById(R.id.img_icon);
            holder.cb_item = rowView.findViewById(R.id.cb_item);

            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        AppObject mItem = arrItem.get(position);

        // The checked state is set on every bind because a recycled row would otherwise keep the
        // state of the row it last showed.
        holder.cb_item.setChecked(mItem.ismCheck());
        // Position 0 is the placeholder, which has no installed package to look up, so it gets a
        // fixed label and icon.
        if (position == 0) {
            holder.cb_item.setText("NON APP");
            holder.img_icon.setImageResource(R.drawable.ic_non);
        } else {
            holder.cb_item.setText(mItem.getmAppName());
            try {
                holder.img_icon.setImageDrawable(mContext.getPackageManager().getApplicationIcon(arrItem.get(position).getmPacketName()));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // The tags are read back in itemCheckChanged, where the boxed Integer is cast to int to
        // find the tapped entry.
        holder.cb_item.setTag(position);
        holder.img_icon.setTag(position);

        holder.cb_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCheckChanged(v);
            }
        });
        holder.img_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemCheckChanged(v);
            }
        });

        return rowView;
    }

    /**
     * For example, with extra 22 a tap on the row at position 3 calls setItemAppDataMore22 with
     * arrItem.get(3), which is the caller's item 2. A tap on position 0 saves the NON_APP
     * placeholder object.
     */
    private void itemCheckChanged(View v) {
        selectedPosition = (int) v.getTag();
        if (extra == 0) {
            preferenceControle.setItemAppDataMore1(arrItem.get(selectedPosition));
        } else if (extra == 1) {
            preferenceControle.setItemAppDataMore2(arrItem.get(selectedPosition));
        } else if (extra == 2) {
            preferenceControle.setItemAppDataMore3(arrItem.get(selectedPosition));
        } else if (extra == 3) {
            preferenceControle.setItemAppDataMore4(arrItem.get(selectedPosition));
        } else if (extra == 21) {
            preferenceControle.setItemAppDataMore21(arrItem.get(selectedPosition));
        } else if (extra == 22) {
            preferenceControle.setItemAppDataMore22(arrItem.get(selectedPosition));
        } else if (extra == 23) {
            preferenceControle.setItemAppDataMore23(arrItem.get(selectedPosition));
        } else if (extra == 24) {
            preferenceControle.setItemAppDataMore24(arrItem.get(selectedPosition));
        }

        // When the static reference is null, nothing is closed and only the list is redrawn.
        if(AllAppsActivity.activity_instance!=null) {
            AllAppsActivity.activity_instance.setResult(Activity.RESULT_OK, new Intent());
            AllAppsActivity.activity_instance.finish();
        }

        notifyDataSetChanged();
    }

    /**
     * Holds one row's radio button and icon so that binding does not repeat findViewById.
     */
    class ViewHolder {
        private RadioButton cb_item;
        private ImageView img_icon;
    }


}
