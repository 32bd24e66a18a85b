/*
 * Exposes screen-brightness settings and the permission needed to change them to Titanium scripts.
 * Reads and writes go through the system settings store via the current activity's content
 * resolver, so writes need hasPermission to be true. When it is false, requestPermission sends the
 * user to the system screen that grants it.
 */
package com.calvano.brightness;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name = "Brightness", id = "com.calvano.brightness")
public class BrightnessModule extends KrollModule {
	// Standard Debugging variables
	private static final String LCAT = "BrightnessModule";
	private static final boolean DBG = TiConfig.LOGD;

	public BrightnessModule() {
		super();
	}

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}
	
	/***
	 * Returns system brightness level. The value returned is an integer in range 0-255
	 * @return Brightness level
	 */
	@Kroll.method
	public int getSystemBrightLevel() {
		// Falls back to 0 when the brightness setting has no stored value.
		return android.provider.Settings.System.getInt(TiApplication.getAppRootOrCurrentActivity().getContentResolver(),
				android.provider.Settings.System.SCREEN_BRIGHTNESS, 0);
	}


	/***
	 * Sets system brightness level. A value of 0 is min brightness, and 255 equals max brightness
	 * @param level brightness level (0-255)
	 */
	@Kroll.method
	public void setSystemBrightLevel(int level) {
		// Values outside 0-255 are ignored without any error; for example, 300 changes nothing.
		if(level>=0 && level<=255) {
			// Manual mode is written first, so automatic brightness does not govern the screen in
			// place of the level written next.
			android.provider.Settings.System.putInt(TiApplication.getAppRootOrCurrentActivity().getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE,
					android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			android.provider.Settings.System.putInt(TiApplication.getAppRootOrCurrentActivity().getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS, level);
		}
	}

	@Kroll.method
	public boolean hasPermission() {
		// Before Android M, write-settings access is granted at install, so no runtime check is
		// made.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
		return Settings.System.canWrite(TiApplication.getAppRootOrCurrentActivity());
	}

	@Kroll.method
	public void requestPermission() {
		Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
		// The "package:" URI opens the settings screen for this app only; the outcome is not
		// returned, so call hasPermission again afterwards.
		intent.setData(Uri.parse("package:" + this.getActivity().getPackageName()));
		TiApplication.getAppRootOrCurrentActivity().startActivity(intent);
	}
}
