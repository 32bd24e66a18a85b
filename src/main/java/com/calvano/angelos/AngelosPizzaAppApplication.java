/*
 * Starts the process: sets up app metadata and asset decryption, runs the base application
 * startup, then builds a V8 runtime and registers each external module's bootstrap class on it by
 * reflection before handing that runtime to KrollRuntime.init. After the runtime is up, three
 * modules get their static onAppCreate hook invoked reflectively, and each module's descriptive
 * metadata is added to the custom module registry. Any failure to load a bootstrap class or run a
 * hook is logged and rethrown as a RuntimeException, so onCreate stops at the first failing
 * module. verifyCustomModules is overridden with an empty body, so no module check is done for the
 * root activity.
 */
package com.calvano.angelos;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

/**
 * Android application class that is instantiated when the application & process are started.
 * This class is also required to instantiate & initialize the Titanium runtime, which occurs
 * in the KrollRuntime.init() call.
 */
public final class AngelosPizzaAppApplication extends TiApplication
{
	//------------------------------------------------------------------------------------------------------------------
	// Fields
	//------------------------------------------------------------------------------------------------------------------

	private static final String TAG = "AngelosPizzaAppApplication";

	//------------------------------------------------------------------------------------------------------------------
	// Public Member Methods
	//------------------------------------------------------------------------------------------------------------------

	/**
	 * Called when the application/process has been created.
	 * This method is overridden to instantiate & initialize the Titanium runtime environment.
	 * This is done by calling the "KrollRuntime.init()" method (after new instance creation).
	 */
	@Override
	public void onCreate()
	{
		// Initialize the application meta data and system descriptor.
		appInfo = new AngelosPizzaAppAppInfo(this);
		// The decryption hook is installed before the asset cache is initialized on the next step,
		// so the asset system starts with it already set.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());

		// Initialize this process's Titanium asset system.
		KrollAssetCache.init(this);

		// The base class startup runs only after appInfo and the asset system are in place.
		super.onCreate();

		// Called right after the base startup and before the runtime is built.
		postAppInfo();

		// Every external module below is added to this instance before it is passed to
		// KrollRuntime.init, so all bootstraps are known when the runtime starts.
		V8Runtime runtimeImp = new V8Runtime();

		try
		{
			// Class.forName resolves the bootstrap by its fully qualified name at run time; the
			// raw Class cast lets the wildcard type be passed to addExternalModule.
			runtimeImp.addExternalModule("facebook", (Class) Class.forName("facebook.TiModuleBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG,"Failed to add external module: " + "facebook.TiModuleBootstrap");
			// A RuntimeException is rethrown as is. Checked exceptions such as
			// ClassNotFoundException and Errors such as NoClassDefFoundError are caught because
			// the catch takes Throwable, and they are wrapped in a new RuntimeException, which
			// aborts onCreate.
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}
		
		// Each block below repeats the same pattern: the first string is the id the module is
		// registered under, the second is the bootstrap class name, and any failure is logged with
		// that class name and then rethrown.
		try
		{
			runtimeImp.addExternalModule("ti.map", (Class) Class.forName("ti.map.TiModuleBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG,"Failed to add external module: " + "ti.map.TiModuleBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}
		
		try
		{
			runtimeImp.addExternalModule("com.seldetec.exceptionhandler", (Class) Class.forName("com.seldetec.exceptionhandler.ExceptionhandlerBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG,"Failed to add external module: " + "com.seldetec.exceptionhandler.ExceptionhandlerBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}
		
		try
		{
			runtimeImp.addExternalModule("com.calvano.brightness", (Class) Class.forName("com.calvano.brightness.BrightnessBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG,"Failed to add external module: " + "com.calvano.brightness.BrightnessBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}
		
		try
		{
			runtimeImp.addExternalModule("ti.sentry", (Class) Class.forName("ti.sentry.SentryBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG,"Failed to add external module: " + "ti.sentry.SentryBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}
		
		try
		{
			runtimeImp.addExternalModule("firebase.analytics", (Class) Class.forName("firebase.analytics.TiModuleBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG,"Failed to add external module: " + "firebase.analytics.TiModuleBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}
		
		try
		{
			runtimeImp.addExternalModule("firebase.core", (Class) Class.forName("firebase.core.TiModuleBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG,"Failed to add external module: " + "firebase.core.TiModuleBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}
		
		try
		{
			runtimeImp.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.TiModuleBootstrap"));
		}
		catch(Throwable t)
		{
			Log.e(TAG,"Failed to add external module: " + "ti.playservices.TiModuleBootstrap");
			throw (t instanceof RuntimeException) ? (RuntimeException)t : new RuntimeException(t);
		}

		// Runs only after all addExternalModule calls, so each bootstrap registration above must
		// succeed before the runtime is initialized.
		KrollRuntime.init(this, runtimeImp);

		// Runs after the runtime exists, so later steps and module hooks execute against an
		// initialized runtime.
		postOnCreate();

		// Add our custom modules to modules registry
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Facebook", "facebook", "e4f7ac61-1ee7-44c5-bc27-fa6876e2dce9", "11.0.2", "facebook", "Alex Doe and Sam Roe (Appcelerator)", "Apache License Version 2.0", "Copyright (c) 2014 by Alex Doe, Copyright (c) 2009-present by Axway Inc."));
		// Metadata entries only describe modules to the registry; they load no classes, so these
		// two calls cannot fail the way the reflective blocks can.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("map", "ti.map", "f0d8fd44-86d2-4730-b67d-bd454577aeee", "5.0.1", "External version of Map module using native Google Maps library", "Appcelerator", "Apache Public License v2", "Copyright (c) 2013-present by Axway, Inc."));
		try
		{
			// Looks up a public method onAppCreate taking a TiApplication and invokes it with a
			// null target, which works only because the method is static. A missing class or
			// method surfaces as ClassNotFoundException or NoSuchMethodException and ends up in
			// the catch below.
			Class<?> moduleClass = Class.forName("com.seldetec.exceptionhandler.ExceptionhandlerModule");
			Method onAppCreateStaticMethod = moduleClass.getMethod("onAppCreate", TiApplication.class);
			onAppCreateStaticMethod.invoke(null, this);
		}
		catch (Throwable t)
		{
			Throwable throwToThrow = t;
			Log.e(TAG, "Error invoking: " + "com.seldetec.exceptionhandler.ExceptionhandlerModule" + "." + "onAppCreate" + "()");
			// When the hook itself throws, reflection wraps that exception in
			// InvocationTargetException; unwrapping rethrows the hook's own exception. For
			// example, an IllegalStateException thrown inside onAppCreate is rethrown unchanged,
			// while a checked exception from the hook is wrapped in a new RuntimeException.
			if(t instanceof InvocationTargetException)
			{
				if(t.getCause() != null)
				{
					throwToThrow = t.getCause();
				}
			}
			throw (throwToThrow instanceof RuntimeException) ? (RuntimeException)throwToThrow : new RuntimeException(throwToThrow);
		}
		// For modules with a hook, the metadata is registered only after onAppCreate has returned
		// normally.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("exceptionhandler", "com.seldetec.exceptionhandler", "fcc15933-afc2-4eed-b3f0-efc51f96282f", "2.0", "My module", "Your Name", "Specify your license", "Copyright (c) 2014 by Your Company"));
		// Same reflective hook call and unwrap logic as above, for the next module.
		try
		{
			Class<?> moduleClass = Class.forName("com.calvano.brightness.BrightnessModule");
			Method onAppCreateStaticMethod = moduleClass.getMethod("onAppCreate", TiApplication.class);
			onAppCreateStaticMethod.invoke(null, this);
		}
		catch (Throwable t)
		{
			Throwable throwToThrow = t;
			Log.e(TAG, "Error invoking: " + "com.calvano.brightness.BrightnessModule" + "." + "onAppCreate" + "()");
			if(t instanceof InvocationTargetException)
			{
				if(t.getCause() != null)
				{
					throwToThrow = t.getCause();
				}
			}
			throw (throwToThrow instanceof RuntimeException) ? (RuntimeException)throwToThrow : new RuntimeException(throwToThrow);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("brightness", "com.calvano.brightness", "12464e83-9b4a-4688-9ea9-1d2fa27b9533", "2.0", "brightness", "SampleVendor", "Specify your license", "SampleVendor 2018"));
		// Same reflective hook call and unwrap logic, for the last module that has an onAppCreate
		// hook.
		try
		{
			Class<?> moduleClass = Class.forName("ti.sentry.SentryModule");
			Method onAppCreateStaticMethod = moduleClass.getMethod("onAppCreate", TiApplication.class);
			onAppCreateStaticMethod.invoke(null, this);
		}
		catch (Throwable t)
		{
			Throwable throwToThrow = t;
			Log.e(TAG, "Error invoking: " + "ti.sentry.SentryModule" + "." + "onAppCreate" + "()");
			if(t instanceof InvocationTargetException)
			{
				if(t.getCause() != null)
				{
					throwToThrow = t.getCause();
				}
			}
			throw (throwToThrow instanceof RuntimeException) ? (RuntimeException)throwToThrow : new RuntimeException(throwToThrow);
		}
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("sentry", "ti.sentry", "96adf80e-ac3e-4fbd-a336-b669e698d807", "2.0.0", "sentry", "Chris Poe", "Specify your license", "Copyright (c) 2017 by"));
		// The remaining modules have no onAppCreate hook here, so they only get a metadata entry.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-analytics", "firebase.analytics", "a1f48874-bd3a-4378-b623-79012aad1d20", "4.0.0", "titanium-firebase-analytics", "Jordan Moe", "Apache 2", "Copyright (c) 2017-present by Jordan Moe"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core", "firebase.core", "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "6.0.0", "titanium-firebase-core", "Jordan Moe", "Apache 2", "Copyright (c) 2017-present by Jordan Moe"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "17.5.0", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2020 by Axway Appcelerator"));
	}

	/**
	 * The empty body means no module verification work runs when the root activity asks for it.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity rootActivity)
	{
	}
}
