/*
 * Exercises the brightness module against Robolectric's settings provider and app-ops shadows once
 * the app's activity is running, covering reading the system level, writing a level in 0 to 255
 * with manual mode, the write-settings permission check, and the request that opens the system
 * page for this package.
 */
package com.calvano.brightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.calvano.angelos.AngelosPizzaAppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Calls the module as a script would, inside the app that Robolectric started.
 */
@RunWith(RobolectricTestRunner.class)
public class BrightnessModuleTest {
	private Activity activity;
	private ContentResolver resolver;
	private BrightnessModule module;

	@Before
	public void startApp() {
		// Setting up the activity first makes it the runtime's root, so KrollModule.getActivity
		// has an activity to return.
		activity = Robolectric.setupActivity(AngelosPizzaAppActivity.class);
		resolver = activity.getContentResolver();
		module = new BrightnessModule();
	}

	@Test
	public void readsTheSystemLevel() {
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 77);
		assertEquals(77, module.getSystemBrightLevel());
	}

	@Test
	public void setsTheLevelInManualModeAndIgnoresOutOfRange() throws Exception {
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 10);
		// 256 and -1 lie just outside 0 to 255; the test expects neither call to touch the mode or
		// the level.
		module.setSystemBrightLevel(256);
		module.setSystemBrightLevel(-1);
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
		assertEquals(10, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));

		// 255 is the top valid value: it must be stored and the mode switched from automatic to
		// manual.
		module.setSystemBrightLevel(255);
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
		assertEquals(255, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
	}

	@Test
	public void tellsWhetherTheAppMayWriteSettings() {
		// With no mode set for the op, the module reports permission; setting MODE_ERRORED for
		// this uid and package must then turn it off.
		assertTrue(module.hasPermission());
		AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
		shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);
		assertFalse(module.hasPermission());
	}

	@Test
	public void opensThisAppsWriteSettingsPage() {
		module.requestPermission();
		// getNextStartedActivity pops the intent that the module started from the root activity.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.getAction());
		// The package URI makes the system page open for this app rather than for all apps.
		assertEquals("package:com.calvano.angelos", intent.getDataString());
	}
}
