package telvabex.controlcenterios12.objectutils;

/**
 * One app that a favourite slot can hold. PreferenceControle stores it with Gson, so the field
 * names are the keys of the stored JSON.
 */
public class AppObject {
    private boolean mCheck;
    private String mPacketName;
    private String mAppName;
    private int mIcon;

    public AppObject(boolean mCheck, String mPacketName, String mAppName, int mIcon) {
        this.mCheck = mCheck;
        this.mPacketName = mPacketName;
        this.mAppName = mAppName;
        this.mIcon = mIcon;
    }

    public String getmPacketName() {
        return mPacketName;
    }

    public String getmAppName() {
        return mAppName;
    }

    public boolean ismCheck() {
        return mCheck;
    }

    public void setmCheck(boolean mCheck) {
        this.mCheck = mCheck;
    }
}
