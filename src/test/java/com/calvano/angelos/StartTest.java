/*
 * Checks in one pass that the manifest's application is the app's own TiApplication subclass, that
 * the V8 runtime knows all eight external modules and the registry lists them in order, and that
 * launching opens the app's activity as the runtime's root with a fullscreen window.
 */
package com.calvano.angelos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void startsTheAppAndOpensTheRootActivityFullscreen()
	{
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof AngelosPizzaAppApplication);
		// Tying the app info id to the package name checks that the app's info matches its
		// manifest.
		assertEquals(app.getPackageName(), TiApplication.getInstance().getAppInfo().getId());

		// The cast succeeds only if startup passed a V8Runtime to KrollRuntime.init; any other
		// runtime throws ClassCastException here.
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		for (String name : new String[] { "facebook", "ti.map", "com.seldetec.exceptionhandler", "com.calvano.brightness", "ti.sentry", "firebase.analytics", "firebase.core", "ti.playservices" }) {
			assertTrue(name, runtime.getExternalModule(name) != null);
		}
		// The registry is static, so tests before this one in the same sandbox left theirs ahead of this app's eight.
		List<KrollModuleInfo> infos = KrollModule.getCustomModuleInfoList();
		List<String> ids = new ArrayList<>();
		// Taking the last eight, for example indices 8 to 15 of a 16-entry list, skips earlier
		// tests' entries; a list shorter than eight makes subList throw.
		for (KrollModuleInfo info : infos.subList(infos.size() - 8, infos.size())) {
			ids.add(info.getId());
		}
		assertEquals(Arrays.asList("facebook", "ti.map", "com.seldetec.exceptionhandler", "com.calvano.brightness", "ti.sentry", "firebase.analytics", "firebase.core", "ti.playservices"), ids);

		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity activity = Robolectric.buildActivity(AngelosPizzaAppActivity.class, intent).setup().get();
		assertEquals(AngelosPizzaAppActivity.class.getName(), intent.getComponent().getClassName());
		// assertSame proves that TiRootActivity.onCreate stored this very instance as the root,
		// not just an activity of the same class.
		assertSame(activity, TiApplication.getAppRootOrCurrentActivity());
		// TiRootActivity.onCreate adds FLAG_FULLSCREEN only when the app info reports fullscreen,
		// so this also checks that setting.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}
}
