/*
 * Reads and toggles device settings for a control-center screen: Wi-Fi, Bluetooth, airplane mode,
 * auto-rotation, ringer mode, flashlight, mobile data, brightness and ring volume. The constructor
 * caches the system services and the ring stream maximum, and most public methods pair a state
 * check with an icon, label or bar update on the view passed in. Airplane mode is written directly
 * on Jelly Bean and older, through su commands on devices that isRooted accepts, and otherwise by
 * opening the settings screen. The flashlight needs getCamera to open and cache the camera first,
 * and isFlashOn tracks the torch state that checkflash toggles.
 */
package telvabex.controlcenterios12.utils;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import telvabex.controlcenterios12.R;
import telvabex.controlcenterios12.customwidgets.Custombar;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ServiceMethor {
	private WifiManager wifiManager;
	private BluetoothManager mBluetoothManager;
	private NotificationManager mNotificationManager ;
	private BluetoothAdapter mBluetoothAdapter;
	private boolean isEnabledAirPlane;
	private AudioManager mAudioManager =null;
	private  int maxVolume;
	private  final String COMMAND_FLIGHT_MODE_1 = "settings put global airplane_mode_on";
	private final String COMMAND_FLIGHT_MODE_2 = "am broadcast -a android.intent.action.AIRPLANE_MODE --ez state";
	/**
	 * Static mirror of isFlashOn, set at the same points, so code without this instance can read
	 * the torch state.
	 */
	public static boolean isFlashOnDummy;
	private Context mContext;
	/**
	 * If the Bluetooth lookup throws, a toast is shown instead of failing construction, and the
	 * adapter stays null for later Bluetooth calls. maxVolume is read only here, so the volume
	 * icon thresholds use the ring maximum from construction time.
	 */
	public ServiceMethor(Context context){
		mContext = context;
		wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		try {
			mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		} catch (Exception e) {
			Toast.makeText(mContext,"No Bluetooth!",Toast.LENGTH_SHORT).show();
		}

		mNotificationManager = (NotificationManager)mContext.getSystemService(Context.NOTIFICATION_SERVICE);
		isEnabledAirPlane = Settings.System.getInt(mContext.getContentResolver(), "airplane_mode_on", 0) == 1;
		mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
	}
	/**
	 * Flips airplane mode from its current value. Jelly Bean and older write the system setting
	 * and send the change broadcast directly; newer releases use su when isRooted is true, and
	 * otherwise open the airplane settings screen so the user can switch it.
	 */
	public void setFlightMode(Context context) {
		if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
			boolean isEnabled = isFlightModeEnabled(context);
			Settings.System.putInt(context.getContentResolver(), "airplane_mode_on", isEnabled ? 0 : 1);
			Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
			// The extra carries the new state, which is the inverse of the value just read.
			intent.putExtra("state", !isEnabled);
			context.sendBroadcast(intent);
		} else {
			if (isRooted()) {
				boolean isEnabled = isFlightModeEnabled(context);
				int status = isEnabled ? 0 : 1;
				// For example, when flight mode is off this runs "settings put global airplane_mode_on
				// 1", then the broadcast with "state 1".
				executeCommandWithoutWait(context, "-c",COMMAND_FLIGHT_MODE_1 + " " + status);
				executeCommandWithoutWait(context, "-c", COMMAND_FLIGHT_MODE_2 + " " + status);
			} else {
				try {

					// NEW_TASK is needed because the context passed in may not be an activity; if
					// no screen handles the action, the error is only logged.
					Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Log.e("Helper", "Setting screen not found due to: " + e.fillInStackTrace());
				}
			}
		}

	}

	// tries each known su location in turn
	private void executeCommandWithoutWait(Context context, String option, String command) {
		// The process is started without waiting for it, and its exit status is never read. The
		// first su that starts ends the search; only when none starts is the settings screen
		// opened, once.
		String su = "su";
		// Tries su from the PATH first (i = 0), then /system/xbin/su (i = 1), then /system/bin/su
		// (i = 2).
		for (int i = 0; i < 3; i++) {
			if (i == 1)
				su = "/system/xbin/su";
			else if (i == 2)
				su = "/system/bin/su";
			try {
				Runtime.getRuntime().exec(new String[] { su, option, command });
				return;
			} catch (IOException e) {
				Log.e(ContentValues.TAG, "su command has failed due to: " + e.fillInStackTrace());
			}
		}
		Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Above Jelly Bean the flag is read from global settings, otherwise from system settings; a
	 * missing value counts as off.
	 */
	private boolean isFlightModeEnabled(Context context) {
		boolean isEnabled = false;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			isEnabled = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1;
		} else {
			isEnabled = Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1;
		}
		return isEnabled;

	}
	
	/**
	 * A guess from three signs: test-keys build tags, a Superuser.apk, or a "which su" that finds su.
	 */
	public static boolean isRooted() {
		String buildTags = android.os.Build.TAGS;
		if (buildTags != null && buildTags.contains("test-keys")) {
			return true;
		}
		try {
			File file = new File("/system/app/Superuser.apk");
			if (file.exists()) {
				return true;
			}
		} catch (Exception e1) {

		}
		// Stops at the first command that exits with 0, and each attempt blocks the calling thread
		// until its process ends.
		return canExecuteCommand("/system/xbin/which su") || canExecuteCommand("/system/bin/which su") || canExecuteCommand("which su");
	}

	
	/**
	 * Counts only when the process runs and exits with 0, so a "which" that finds no su does not
	 * count. Its output is ignored.
	 */
	private static boolean canExecuteCommand(String command) {
		try {
			return Runtime.getRuntime().exec(command).waitFor() == 0;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Shows the icon for the current airplane state without changing it.
	 */
	public void setAirMode(ImageView img,Context context) {
		boolean isEnabled = isFlightModeEnabled(context);
		if (isEnabled) {
			img.setImageResource(R.drawable.airplane_on);
		}else {
			img.setImageResource(R.drawable.airplane_off);
		}
}
    /**
     * Uses reflection to read the private mService field of ConnectivityManager and call its
     * setMobileDataEnabled(boolean). Every exception is printed and swallowed, so the caller
     * cannot tell whether the change took effect.
     */
    public void setMobileDataEnabled(boolean enabled) {
            try {
                    final ConnectivityManager conman = (ConnectivityManager) mContext
                                    .getSystemService(Context.CONNECTIVITY_SERVICE);
                    final Class conmanClass = Class.forName(conman.getClass().getName());
                    final Field iConnectivityManagerField = conmanClass
                                    .getDeclaredField("mService");
                    iConnectivityManagerField.setAccessible(true);
                    final Object iConnectivityManager = iConnectivityManagerField.get(conman);
                    final Class iConnectivityManagerClass = Class
                                    .forName(iConnectivityManager.getClass().getName());
                    final Method setMobileDataEnabledMethod = iConnectivityManagerClass
                                    .getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
                    setMobileDataEnabledMethod.setAccessible(true);
                    setMobileDataEnabledMethod.invoke(iConnectivityManager, enabled);
            } catch (Exception e) {
                    e.printStackTrace();
            }
    }
	private Boolean checkWifi(){
		return wifiManager.isWifiEnabled();
	}
	/**
	 * Only reflects the current Wi-Fi state on the icon; nothing is changed.
	 */
	public void getStatusWifi(ImageView img) {
		if (checkWifi() == true) {
			img.setImageResource(R.drawable.ic_wifi_on);
		} else {
			img.setImageResource(R.drawable.ic_wifi_off);
		}
	}
	public void setWifi(Boolean wifi){
		wifiManager.setWifiEnabled(wifi);
	}

	/**
	 * Requests the opposite Wi-Fi state and sets the icon to it right away, without waiting for
	 * the radio to change.
	 */
	public void wifisettingMode(ImageView img) {
		if (checkWifi() == true) {
			setWifi(false);
			img.setImageResource(R.drawable.ic_wifi_off);
		} else {
			setWifi(true);
			img.setImageResource(R.drawable.ic_wifi_on);
		}
	}
	//----------------------------------------------- bluetooth -------------------------------//
	
	private Boolean checBlueTooth() {
		try {
			// A null adapter, as left by a failed lookup in the constructor, throws here and is
			// reported as off.
			return (mBluetoothAdapter.isEnabled());	
		} catch (Exception e) {
			return false;
		}
	}
	/**
	 * The on icon is set as soon as enable() returns without throwing, while the adapter turns on
	 * in the background; any exception shows a toast and the off icon.
	 */
	public void OnBlueTooth(ImageView img) {
		try {
			mBluetoothAdapter.enable();
			img.setImageResource(R.drawable.bluetooth_on);	
		} catch (Exception e) {
			Toast.makeText(mContext,"Enable Bluetooth Fail, Try again!", Toast.LENGTH_SHORT).show();
			img.setImageResource(R.drawable.bluetooth_off);
		}	
		
	}

	public void OffBlueTooth() {
		mBluetoothAdapter.disable();

	}
	public void setStatusBluetooth(ImageView img){
		if (checBlueTooth() == true) {
			img.setImageResource(R.drawable.bluetooth_on);
		}
		else
		{
			img.setImageResource(R.drawable.bluetooth_off);
		}
	}

	/**
	 * Toggles Bluetooth from the state checBlueTooth reports; the on path sets its own icon inside
	 * OnBlueTooth.
	 */
	public void bluetoothSettingMode(ImageView img) {
		if (checBlueTooth() == true) {
			OffBlueTooth();
			img.setImageResource(R.drawable.bluetooth_off);
		}
		else {
			OnBlueTooth(img);
		}
	}
//----------------------------- Rotation ------------------------------------------//
	private Boolean isAutoOrientationEnabled()
	{
		// A missing setting counts as auto-rotation off.
		return Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
	}
	public void getStatusOrientation(ImageView img)
	{
		if (isAutoOrientationEnabled()== true) {
			img.setImageResource(R.drawable.ic_o_orientation_on);
		}
		else
		{
			img.setImageResource(R.drawable.ic_o_orientation_off);	
		}	
	}
	
	private void turnOnRotation()
	{
		Settings.System.putInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
	}
	private void turnOffRotation()
	{
		Settings.System.putInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
	}
	
	/**
	 * If the settings write throws, for example without permission to write system settings, a
	 * toast is shown and the icon is left as it was.
	 */
	public void ScreenSettingOrtation(ImageView imgIcon)
	{
		try {
			if (isAutoOrientationEnabled() == true) {
				turnOffRotation();
				imgIcon.setImageResource(R.drawable.ic_o_orientation_off);
			}
			else {
				turnOnRotation();
				imgIcon.setImageResource(R.drawable.ic_o_orientation_on);
			}	
		} catch (Exception e) {
			ApplicationConstants.showToastFail(mContext, "Setting Fail, Try Again!");
		}
			
	}
	
	//------------------------------- Get status Bother ----------------------------------//
	//setup don't disturb
	public void getStatusBother(ImageView imgBother)
	{
		// Only silent shows the on icon; vibrate and normal both show off, and any other mode
		// leaves the icon unchanged.
		switch (mAudioManager.getRingerMode()) 
		{
		  case AudioManager.RINGER_MODE_SILENT:
			  imgBother.setImageResource(R.drawable.ic_p_nightmode_on);
		        break;
		    case AudioManager.RINGER_MODE_VIBRATE:
		    	
		    	imgBother.setImageResource(R.drawable.ic_n_nightmode_off);
		        break;
		    case AudioManager.RINGER_MODE_NORMAL:
		    	imgBother.setImageResource(R.drawable.ic_n_nightmode_off);
		        break;
		}
	}
	public void setupBother(ImageView imgBother)
	{	
		// Silent goes to normal, while vibrate and normal both go to silent, so this method never
		// selects vibrate. The icon is set for the new mode before the mode is written.
		switch (mAudioManager.getRingerMode()) 
		{
		  case AudioManager.RINGER_MODE_SILENT:
			  imgBother.setImageResource(R.drawable.ic_n_nightmode_off);
			  mAudioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		        break;
		    case AudioManager.RINGER_MODE_VIBRATE:
		    	imgBother.setImageResource(R.drawable.ic_p_nightmode_on);
		    	mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		        break;
		    case AudioManager.RINGER_MODE_NORMAL:
		    	imgBother.setImageResource(R.drawable.ic_p_nightmode_on);
		    	mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		         break;
		}
	}

	//---------------------------------FLASH LIGHT ---------------------------------------//
	 private Camera camera ;
	 public boolean isFlashOn;
	 Parameters cameraParameters;
	 private boolean hasFlash;

	
	/**
	 * Opens the camera once and caches its parameters. A RuntimeException, for example when the
	 * camera is busy, is swallowed and leaves camera null, so turnOnFlash and turnOffFlash then
	 * return without doing anything.
	 */
	public void getCamera(){

	    if (camera == null) {
	        try {
	            camera = Camera.open();
	            cameraParameters = camera.getParameters();
	        } catch (RuntimeException e) {
	        }
	    }
	}
	/**
	 * Reads the cached parameters rather than asking the camera. If they are null because
	 * getCamera failed, the exception is logged, the camera is released and false is returned.
	 */
	public boolean checkStatusFlashLight() {
		try {
			if (Parameters.FLASH_MODE_TORCH.equals(cameraParameters.getFlashMode())) {
				return true;
			}
			else
			{
				return false;
			}
		} catch (Exception e) {
			Log.e(ContentValues.TAG,e.toString() );
			stopCamera();
			return false;

		}
	}
	/**
	 * Same check as checkStatusFlashLight, but it sets the icon and background; on failure it
	 * releases the camera and shows the off look.
	 */
	public void getStatusFlashLight(ImageView img) {
		try {
			if (Parameters.FLASH_MODE_TORCH.equals(cameraParameters.getFlashMode())) {
				
				img.setImageResource(R.drawable.flash_on);
				img.setBackgroundResource(R.drawable.bg_kl_transparent_white);
			}
			else
			{
				img.setImageResource(R.drawable.flash_off);
				img.setBackgroundResource(R.drawable.bg_background_transparent_black);
			}
		} catch (Exception e) {
			Log.e(ContentValues.TAG,e.toString() );
			stopCamera();
			img.setImageResource(R.drawable.flash_off);
			img.setBackgroundResource(R.drawable.bg_background_transparent_black);
		}

	}
	
	/**
	 * Stores the result in hasFlash as well as returning it.
	 */
	public Boolean checkFlashship() {
	    hasFlash = mContext.getApplicationContext().getPackageManager()
	            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
	    return hasFlash;
	}
	public void checkflashsystem() {

		// first check if it has flash ship
		if (!checkFlashship()) {
			ApplicationConstants.showToastFail(mContext, "No Flash!");
		}

	}
	/**
	 * Decides from isFlashOn, not from the camera, and then draws the icon from isFlashOn. For
	 * example, with camera null and isFlashOn false, turnOnFlash returns early, the flag stays
	 * false and the off icon is shown.
	 */
	public void checkflash(ImageView img) {	
		if (isFlashOn ==true) {
			turnOffFlash(img);

		}
		else
		{
			turnOnFlash(img);
		}
		toggleButtonImage(img);

	}
	
	/**
	 * Sets camera to null so that a later getCamera opens it again; cameraParameters and isFlashOn
	 * are not reset here.
	 */
	public void stopCamera()
	{
	    try {
            if (camera != null) {
                camera.release();
                camera = null;
            }	
		} catch (Exception e) {
		}
	
	}
	private void turnOffFlash(ImageView img) {	

	    if (isFlashOn == true) {
	        if (camera == null || cameraParameters == null) {
	            return;
	        }
	        // Fresh parameters are fetched from the camera before the flash mode is changed, so
	        // the cached copy matches what is applied.
	        cameraParameters = camera.getParameters();
	        cameraParameters.setFlashMode(Parameters.FLASH_MODE_OFF);
	        camera.setParameters(cameraParameters);
	        camera.stopPreview();
		    isFlashOn = false;
		    isFlashOnDummy = false;
	    }

	}
	private void toggleButtonImage(ImageView img) {
		if(isFlashOn)
		{
			img.setImageResource(R.drawable.flash_on);
			img.setBackgroundResource(R.drawable.bg_kl_transparent_white);
		}
		else
		{
			img.setImageResource(R.drawable.flash_off);
			img.setBackgroundResource(R.drawable.bg_background_transparent_black);
		}
	}
	/**
	 * Works only when the torch is off and the camera was opened; it sets torch mode, starts the
	 * preview and then sets both flags to true.
	 */
	private void turnOnFlash( ImageView img)
	{
	    if (isFlashOn == false){
	        if (camera == null || cameraParameters == null) {
	            return;
	        }
	        cameraParameters = camera.getParameters();
	        cameraParameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
	        camera.setParameters(cameraParameters);
	        camera.startPreview();
		    isFlashOn = true;
		    isFlashOnDummy = true;
	    }	

	}
	
	//--------------------------------------------------------------------------------------------
	private void setMobileDataEnabledBelowKITKAT(Context context, boolean enabled) {
	
	    // Same reflection call as setMobileDataEnabled, but only the listed checked and reflection
	    // exceptions are caught; any other RuntimeException, such as a SecurityException thrown by
	    // the invoked method itself, reaches the caller.
	    final ConnectivityManager conman = (ConnectivityManager) context
	                    .getSystemService(Context.CONNECTIVITY_SERVICE);
	    try {
	            final Class conmanClass = Class.forName(conman.getClass().getName());
	            final Field iConnectivityManagerField = conmanClass
	                            .getDeclaredField("mService");
	            iConnectivityManagerField.setAccessible(true);
	            final Object iConnectivityManager = iConnectivityManagerField.get(conman);
	            final Class iConnectivityManagerClass = Class
	                            .forName(iConnectivityManager.getClass().getName());
	            final Method setMobileDataEnabledMethod = iConnectivityManagerClass
	                            .getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
	            setMobileDataEnabledMethod.setAccessible(true);
	            setMobileDataEnabledMethod.invoke(iConnectivityManager, enabled);
	    } catch (ClassNotFoundException e) {
	            e.printStackTrace();
	    } catch (NoSuchFieldException e) {
	            e.printStackTrace();
	    } catch (IllegalAccessException e) {
	            e.printStackTrace();
	    } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	    } catch (NoSuchMethodException e) {
	            e.printStackTrace();
	    } catch (InvocationTargetException e) {
	            e.printStackTrace();
	    }
	}
	
	//open the data usage settings screen
	private void openDataUsageSettings() {
		// Targets the data usage activity of the com.android.settings package by explicit
		// component; with no catch, a missing activity throws ActivityNotFoundException to the
		// caller.
		Intent panelIntent = new Intent();
		panelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ComponentName componentName = new ComponentName(
				"com.android.settings",
				"com.android.settings.Settings$DataUsageSummaryActivity");
		panelIntent.setComponent(componentName);
		mContext.startActivity(panelIntent);


	}
	//check mobile data enable
	private boolean mobileDataEnabled() { 
		// Calls the hidden getMobileDataEnabled by reflection; any failure is logged and the
		// result stays false, so the icon then shows data as off.
		boolean mobileDataEnabled = false; 
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE); 
		try { 
			Class cmClass = Class.forName(cm.getClass().getName()); 
			Method method = cmClass.getDeclaredMethod("getMobileDataEnabled"); 
			method.setAccessible(true); // Make the method callable 
			// get the setting for "mobile data" 
			mobileDataEnabled = (Boolean)method.invoke(cm); 
		} catch (Exception e) { 
			// Some problem accessible private API 
			Log.e("HelperDev", "BUG: "+e.getMessage());
		} 
		return mobileDataEnabled; 
	} 	
	public void checkMobileDataEnable(ImageView img)
	{
		if (mobileDataEnabled() == true) {
			img.setImageResource(R.drawable.ic_d_datamobile_on);
		}
		else
		{
			img.setImageResource(R.drawable.ic__ddatamobile_off);
		}
	}
	/**
	 * Both branches open the data usage settings screen, so the current state does not change the
	 * outcome.
	 */
	public void dataMobile()
	{
		if (mobileDataEnabled()== true) 
		{
			openDataUsageSettings();

		}
		else
		{
			openDataUsageSettings();
		}
	}
	//--------------------------------------------------------------------------------------//
	public void setupScreenTimeout(int i){
		//ScreenTimeout
		Settings.System.putInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT,i);
		}

	//setup program brightness
	public void getProgressBarBrightness(Custombar barBrightness, ImageView  imgBrigh)
	{

		try {

			// This read has no default, so a missing setting throws; the exception is printed and
			// the bar and icon stay unchanged.
			int brightness = Settings.System.getInt(mContext.getContentResolver(), "screen_brightness");
			barBrightness.setProgress(brightness);
			setupImageBrightness(imgBrigh,brightness);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void getProgressBarBrightnessCustom(Custombar barBrightness)
	{

		try {

			int brightness = Settings.System.getInt(mContext.getContentResolver(), "screen_brightness");
			barBrightness.setProgress(brightness);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	private void setupImageBrightness (ImageView  imgBrigh, int brightness)
	{

		// Thresholds on the system brightness value, usually 0 to 255: for example 128 falls in
		// level 2 (61 to 130), and 200 is above 190, so it gets level 4.
		if (brightness <=60) {
			imgBrigh.setImageResource(R.drawable.brightness_lv1);
		}else if (brightness <=130) {
			imgBrigh.setImageResource(R.drawable.brightness_lv2);
		}else if (brightness <=190) {
			imgBrigh.setImageResource(R.drawable.brightness_lv3);
		}else
		{
			imgBrigh.setImageResource(R.drawable.brightness_lv4);	
		} 
	}
	
	/**
	 * Switches to automatic brightness and sets the label.
	 */
	public void setAutoBrightness(TextView txtview)
	{
		OnAutoBright();
		txtview.setText(" ON");

	}
	private void OnAutoBright()
	{
		Settings.System.putInt(mContext.getContentResolver(), "screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}
	private void OffAutoBright()
	{
		Settings.System.putInt(mContext.getContentResolver(), "screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}
	// set up progress bar  + brightness
	public void setBrightness(int value, ImageView imgBright) {	
		try {
			// The value is written as given, with no clamping; a failed write shows a toast and
			// leaves the icon unchanged.
			Settings.System.putInt(mContext.getContentResolver(), "screen_brightness", value);
			setupImageBrightness(imgBright,value);
		} catch (Exception e) {
			ApplicationConstants.showToastFail(mContext, "Setting Fail, Try Again!");
		}
	}
	public void setBrightnessCustom(int value) {	
		try {
			Settings.System.putInt(mContext.getContentResolver(), "screen_brightness", value);
		} catch (Exception e) {
			ApplicationConstants.showToastFail(mContext, "Setting Fail, Try Again!");
		}
	}
	/**
	 * Despite its name, this turns automatic brightness off and sets the label to " OFF", the
	 * opposite of setAutoBrightness.
	 */
	public void settingAutoBrightness(TextView txtView)
	{
		OffAutoBright();
		txtView.setText(" OFF");
	}
	//---------------------------------------- Volumn --------------------------------------------//
	public void getSeekbarVolumn(Custombar barVolumn, ImageView imgSound)
	{
			
		// Uses the ring stream, the same stream whose maximum the constructor cached.
		int curentVolume =mAudioManager.getStreamVolume(AudioManager.STREAM_RING);
		barVolumn.setMax(maxVolume);
		barVolumn.setProgress(curentVolume);
		barVolumn.setMax(maxVolume);
		barVolumn.setProgress(curentVolume);

		setupImageVolumn(imgSound, curentVolume);
	}
	
	private void setupImageVolumn(ImageView imgView, int i) {
		// Integer division sets the bands; with maxVolume 7 the cuts are 1, 3 and 5, so volume 0
		// gives level 0, 1 gives level 1, 2 to 3 give level 2, 4 to 5 give level 3 and 6 to 7 give
		// level 4.
		if (i == 0) {
			imgView.setImageResource(R.drawable.ic_d_volumn_lv0);
		}
		else if (i <= (maxVolume/4)) {
			imgView.setImageResource(R.drawable.ic_volumn_lv1);
		}
		else if (i <= (maxVolume/2)) {
			imgView.setImageResource(R.drawable.ic__pvolumn_lv2);
		}
		else if(i <=((maxVolume*3)/4))
		{
			imgView.setImageResource(R.drawable.ic_k_volumn_lv3);
		}
		else
		{
			imgView.setImageResource(R.drawable.ic__l_volumn_lv4);		
		}
	}
	public void setVolume(int volume, ImageView imgView)
	{

		// FLAG_ALLOW_RINGER_MODES lets this volume change also switch the ringer mode, such as to
		// vibrate or silent at 0.
		mAudioManager.setStreamVolume(AudioManager.STREAM_RING, volume, AudioManager.FLAG_ALLOW_RINGER_MODES);
		setupImageVolumn(imgView, volume);
	}


}
