/*
 * Wraps one private SharedPreferences file behind typed getters and setters for the app's
 * settings: status flags, music info, background and view size indices, temperature, intensity,
 * position, the rating flag and eight app-shortcut slots. Each setter commits synchronously
 * through a single editor created in the constructor. App slots are stored as Gson JSON. A missing
 * slot is returned as a placeholder AppObject rather than null, so callers never receive null. The
 * artwork bitmap is stored as a Base64 JPEG string.
 */
package telvabex.controlcenterios12.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import telvabex.controlcenterios12.R;
import telvabex.controlcenterios12.objectutils.AppObject;

import java.io.ByteArrayOutputStream;

import static telvabex.controlcenterios12.utils.ApplicationConstants.*;

public class PreferenceControle {
    private SharedPreferences preferences;

    private SharedPreferences.Editor editor;
    private Context mContext;

    public PreferenceControle(Context context) {
        mContext = context;
        // The file name comes from the mutable static NAME_SHAREDPREF, read once here.
        preferences = mContext.getSharedPreferences(ApplicationConstants.NAME_SHAREDPREF, Context.MODE_PRIVATE);
        // One editor is reused by every setter. Each commit writes only the values put since the
        // previous commit, and it blocks the calling thread until the write finishes.
        editor = preferences.edit();
    }

    public boolean getStatusControl() {
        // Defaults to true, so the control is treated as enabled until it is explicitly turned
        // off.
        return preferences.getBoolean(KEY_STATUS_CONTROL, true);
    }

    public void setStatusControl(boolean status) {
        editor.putBoolean(KEY_STATUS_CONTROL, status).commit();
    }

    public AppObject getItemAppDataMore1() {
        String json1 = preferences.getString(ITEM_APP_1, null);
        // When the key is absent, json1 is null and Gson returns null for null input. The check
        // below then supplies the placeholder instead.
        AppObject object = new Gson().fromJson(json1, new AppObjectTokenOne().getType());
        if(object==null){
            // Placeholder slot: false, NON_APP for both string fields, and 0. Callers can
            // recognise an empty slot by comparing against NON_APP.
            object=new AppObject(false,NON_APP,NON_APP,0);
        }
        return object;
    }

    public void setItemAppDataMore1(AppObject appObject) {
        String json1 = new Gson().toJson(appObject);
        editor.putString(ITEM_APP_1, json1);
        editor.commit();
    }

    public AppObject getItemAppDataMore2() {
        String json2 = preferences.getString(ITEM_APP_2, null);
        AppObject object = new Gson().fromJson(json2, new AppObjectTokenTwo().getType());
        if(object==null){
            object=new AppObject(false,NON_APP,NON_APP,0);
        }
        return object;
    }

    public void setItemAppDataMore2(AppObject appObject) {
        String json2 = new Gson().toJson(appObject);
        editor.putString(ITEM_APP_2, json2);
        editor.commit();
    }

    public AppObject getItemAppDataMore3() {
        String json3 = preferences.getString(ITEM_APP_3, null);
        AppObject object = new Gson().fromJson(json3, new AppObjectTokenThree().getType());
        if(object==null){
            object=new AppObject(false,NON_APP,NON_APP,0);
        }
        return object;
    }

    public void setItemAppDataMore3(AppObject appObject) {
        String json3 = new Gson().toJson(appObject);
        editor.putString(ITEM_APP_3, json3);
        editor.commit();
    }

    public AppObject getItemAppDataMore4() {
        String json4 = preferences.getString(ITEM_APP_4, null);
        AppObject object = new Gson().fromJson(json4, new AppObjectTokenFour().getType());
        if(object==null){
            object=new AppObject(false,NON_APP,NON_APP,0);
        }
        return object;
    }

    public AppObject getItemAppDataMore21() {
        String json21 = preferences.getString(ITEM_APP_21, null);
        // Uses the same TypeToken subclass as slot 4. All four token classes describe the same
        // AppObject type, so any of them decodes every slot alike.
        AppObject object21 = new Gson().fromJson(json21, new AppObjectTokenFour().getType());
        if(object21==null){
            object21=new AppObject(false,NON_APP,NON_APP,0);
        }
        return object21;
    }
    public AppObject getItemAppDataMore22() {
        String json22 = preferences.getString(ITEM_APP_22, null);
        AppObject object22 = new Gson().fromJson(json22, new AppObjectTokenFour().getType());
        if(object22==null){
            object22=new AppObject(false,NON_APP,NON_APP,0);
        }
        return object22;
    }

    public AppObject getItemAppDataMore23() {
        String json23 = preferences.getString(ITEM_APP_23, null);
        AppObject object23 = new Gson().fromJson(json23, new AppObjectTokenFour().getType());
        if(object23==null){
            object23=new AppObject(false,NON_APP,NON_APP,0);
        }
        return object23;
    }
    public AppObject getItemAppDataMore24() {
        String json24 = preferences.getString(ITEM_APP_24, null);
        AppObject object24 = new Gson().fromJson(json24, new AppObjectTokenFour().getType());
        if(object24==null){
            object24=new AppObject(false,NON_APP,NON_APP,0);
        }
        return object24;
    }



    public void setItemAppDataMore4(AppObject appObject) {
        String json4 = new Gson().toJson(appObject);
        editor.putString(ITEM_APP_4, json4);
        editor.commit();
    }

    public void setItemAppDataMore21(AppObject appObject) {
        String json21 = new Gson().toJson(appObject);
        editor.putString(ITEM_APP_21, json21);
        editor.commit();
    }

    public void setItemAppDataMore22(AppObject appObject) {
        String json22 = new Gson().toJson(appObject);
        editor.putString(ITEM_APP_22, json22);
        editor.commit();
    }

    public void setItemAppDataMore23(AppObject appObject) {
        String json23 = new Gson().toJson(appObject);
        editor.putString(ITEM_APP_23, json23);
        editor.commit();
    }
    public void setItemAppDataMore24(AppObject appObject) {
        String json24 = new Gson().toJson(appObject);
        editor.putString(ITEM_APP_24, json24);
        editor.commit();
    }
    public String getSongName() {
        // Falls back to a string resource, not an empty string, so a title is always available for
        // display.
        return preferences.getString(MUSIC_NAME, mContext.getString(R.string.str_default_music));

    }

    public void setSongName(String songName) {
        editor.putString(MUSIC_NAME, songName).commit();
    }

    public String getSingerName() {
        return preferences.getString(SINGER_NAME, "");

    }

    public void setSingerName(String songName) {
        editor.putString(SINGER_NAME, songName).commit();
    }

    public boolean getStatusPlay() {
        return preferences.getBoolean(STATUS_PLAY, false);
    }

    public void setStatusPlay(boolean status) {
        editor.putBoolean(STATUS_PLAY, status).commit();
    }


    public Bitmap getBitmapImage() {
        String string = preferences.getString(BITMAP_IMAGE, "");
        // An empty string means either nothing was saved or a null bitmap was saved. Both cases
        // return null.
        if (string.equalsIgnoreCase("")) {

            return null;
        } else {

            byte[] byteArray = Base64.decode(string, Base64.DEFAULT);

            // BitmapFactory returns null if the decoded bytes are not a valid image.
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }

    }

    public void setBitmapImage(Bitmap bitmap) {

        // A null bitmap is stored as the empty string, which getBitmapImage reads back as null.
        String encodedImage = "";

        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // JPEG at quality 100 drops any alpha channel, so transparent areas do not survive a
            // round trip.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

            byte[] byteArray = byteArrayOutputStream.toByteArray();

            // Base64.DEFAULT inserts line breaks. decode with the same flag accepts them, so the
            // two methods must keep matching flags.
            encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);

        }


        editor.putString(BITMAP_IMAGE, encodedImage).commit();
    }

    public boolean getStatusVibration() {
        return preferences.getBoolean(STATUS_VIBRATION, false);
    }

    public void setStatusVibration(boolean status) {
        editor.putBoolean(STATUS_VIBRATION, status).commit();
    }

    public boolean getStatusTouch() {
        return preferences.getBoolean(STATUS_TOUCH, false);
    }

    public void setStatusTouch(boolean status) {
        editor.putBoolean(STATUS_TOUCH, status).commit();
    }

    public boolean getStatusShowNoti() {
        return preferences.getBoolean(STATUS_SHOW_NOTI, true);
    }

    public void setStatusShowNoti(boolean status) {
        editor.putBoolean(STATUS_SHOW_NOTI, status).commit();
    }


    public int getIndexBackground() {
        // Defaults to background index 2 when nothing has been chosen.
        return preferences.getInt(INDEX_BACKGROUND, 2);
    }

    public void setIndexBackground(int index) {
        editor.putInt(INDEX_BACKGROUND, index).commit();
    }

    public int getIndexBackgroundCustom() {
        return preferences.getInt(INDEX_BACKGROUND_CUSTOM, 0);
    }

    public void setIndexBackgroundCustom(int index) {
        editor.putInt(INDEX_BACKGROUND_CUSTOM, index).commit();
    }


    public int getSizeView() {
        // Defaults to 150 until setSizeView stores another value.
        return preferences.getInt(SIZE_VIEW, 150);
    }

    public void setSizeView(int index) {
        editor.putInt(SIZE_VIEW, index).commit();
    }

    public int getTemperature() {
        // Defaults to 20 until setTemperature is called.
        return preferences.getInt(TEMPERATURE, 20);
    }

    public void setTemperature(int temperature) {
        editor.putInt(TEMPERATURE, temperature).commit();
    }

    public void setIntensity(int intensity) {
        editor.putInt(INTENSITY, intensity).commit();
    }

    public int getIntensity() {
        // Defaults to 50 until setIntensity is called.
        return preferences.getInt(INTENSITY, 50);
    }

    public int getIndexPosition() {
        // Defaults to position 1.
        return preferences.getInt(INDEX_POSTION, 1);
    }

    public void setIndexPosition(int index) {
        editor.putInt(INDEX_POSTION, index).commit();
    }

    public boolean getRating() {
        // Starts true. The getter returns true until setRating(false) is committed.
        return preferences.getBoolean(RATING_DIALOG, true);
    }

    public void setRating(boolean rating) {
        editor.putBoolean(RATING_DIALOG, rating).commit();
    }


    /**
     * Each subclass hands Gson the AppObject type through its generic superclass. These are inner
     * classes, so instantiating them as new AppObjectTokenOne() requires an enclosing
     * PreferenceControle instance.
     */
    class AppObjectTokenOne extends TypeToken<AppObject> {}
    class AppObjectTokenTwo extends TypeToken<AppObject> {}
    class AppObjectTokenThree extends TypeToken<AppObject> {}
    class AppObjectTokenFour extends TypeToken<AppObject> {}
}
