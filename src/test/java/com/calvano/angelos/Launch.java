/*
 * Boots the app under Robolectric, finds the launcher activity through the package manager's
 * launch intent and sets it up, then prints the application class, app info, root activity and
 * each registered custom module, so a run shows what started.
 */
package com.calvano.angelos;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would: Robolectric creates the manifest's Application, and this
 * starts the activity of the app's launch intent. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	@SuppressWarnings("unchecked")
	public void launch() throws Exception
	{
		Application app = RuntimeEnvironment.getApplication();
		// If the manifest declares no launcher, getLaunchIntentForPackage returns null and the
		// next line throws.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The cast holds only when the launcher names an Activity subclass; the method-level
		// suppression covers it.
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		Robolectric.buildActivity(launcher, intent).setup();

		ITiAppInfo info = TiApplication.getInstance().getAppInfo();
		System.out.println("Application: " + app.getClass().getName());
		System.out.println("App: " + info.getId() + ", " + info.getName() + " " + info.getVersion());
		// The root activity is stored by TiRootActivity.onCreate, so it can only be read after
		// setup() has run onCreate.
		System.out.println("Root activity: " + TiApplication.getAppRootOrCurrentActivity().getClass().getName());
		for (KrollModuleInfo module : KrollModule.getCustomModuleInfoList()) {
			System.out.println("Module: " + module.getId() + " (" + module.getName() + " " + module.getVersion() + ")");
		}
	}
}
