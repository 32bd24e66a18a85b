/*
 * Drives the exception-handler module inside the started app. The tests expect its
 * uncaught-exception hook to keep the first crash and its date in default shared preferences until
 * getCrash returns and clears them, and to pass each throwable on to the previous default handler,
 * which here collects into handedOn. Script errors reach the module's appError event only after
 * primary() makes it the runtime's primary handler. The tests also cover the GPS provider check
 * and a deliberate crash.
 */
package com.seldetec.exceptionhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.calvano.angelos.AngelosPizzaAppActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Calls the module as a script would, inside the app that Robolectric started.
 */
@RunWith(RobolectricTestRunner.class)
public class ExceptionhandlerModuleTest {
	/**
	 * Static so the default handler lambda set in startApp appends to one list, which each test
	 * clears first.
	 */
	private static final List<Throwable> handedOn = new ArrayList<>();

	private Activity activity;
	private ExceptionhandlerModule module;

	// Android sets a default handler before the app is created and runs onAppCreate once a process;
	// Robolectric reuses the process, so each test hands the hook a fresh default handler.
	@Before
	public void startApp() {
		handedOn.clear();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
		ExceptionhandlerModule.onAppCreate(TiApplication.getInstance());
		activity = Robolectric.setupActivity(AngelosPizzaAppActivity.class);
		module = new ExceptionhandlerModule();
	}

	private SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(activity);
	}

	private void crash(Throwable e) {
		// Calls the handler directly instead of throwing, so the test thread survives; with no
		// per-thread handler set, getUncaughtExceptionHandler returns the thread group, which
		// forwards to the default handler.
		Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
	}

	@Test
	public void recordsAnUncaughtCrashAndHandsItOn() throws InterruptedException {
		RuntimeException e = new RuntimeException("first");
		crash(e);
		assertTrue(preferences().getString("crash", "").startsWith("java.lang.RuntimeException: first"));
		assertFalse(preferences().getString("crashDate", "").isEmpty());
		assertEquals(1, handedOn.size());
		assertSame(e, handedOn.get(0));
		// Reading clears the stored crash, so the worker's crash can be recorded next.
		module.getCrash();
		// A real uncaught throw on another thread goes through the process-wide default handler,
		// showing the hook is installed there and not only reachable by a direct call.
		Thread worker = new Thread(() -> {
			throw new RuntimeException("worker");
		});
		worker.start();
		// The handler runs on the dying thread before it ends, so after join the preference has
		// been written.
		worker.join();
		assertTrue(preferences().getString("crash", "").startsWith("java.lang.RuntimeException: worker"));
		assertEquals(2, handedOn.size());
	}

	@Test
	public void keepsOnlyTheFirstCrashUntilItIsRead() {
		crash(new RuntimeException("first"));
		// The second crash is still handed on but must not overwrite the stored first one.
		crash(new RuntimeException("second"));
		assertTrue(preferences().getString("crash", "").startsWith("java.lang.RuntimeException: first"));
		assertEquals(2, handedOn.size());
		module.getCrash();
		crash(new RuntimeException("third"));
		assertTrue(preferences().getString("crash", "").startsWith("java.lang.RuntimeException: third"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void returnsTheCrashOnceAndClearsIt() {
		crash(new RuntimeException("first"));
		Map<String, String> first = (Map<String, String>) module.getCrash();
		assertTrue(first.get("crash").startsWith("java.lang.RuntimeException: first"));
		assertFalse(first.get("date").isEmpty());
		Map<String, String> second = (Map<String, String>) module.getCrash();
		// After a read, both keys come back as empty strings, not null.
		assertEquals("", second.get("crash"));
		assertEquals("", second.get("date"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void turnsScriptErrorsIntoAppErrorEventsAfterPrimary() {
		List<Object> events = new ArrayList<>();
		module.addEventListener("appError", events::add);
		// Before primary() the runtime falls back to TiExceptionHandler, which only logs, so no
		// event fires.
		KrollRuntime.dispatchException("Error", "x is undefined", "app.js", 12);
		assertTrue(events.isEmpty());
		module.primary();
		KrollRuntime.dispatchException("Error", "x is undefined", "app.js", 12);
		assertEquals(1, events.size());
		// The message joins title, " : ", message, " at ", source name and " (line N)", so
		// "Error", "x is undefined", "app.js", 12 gives the string shown.
		assertEquals("Error : x is undefined at app.js (line 12)", ((Map<String, String>) events.get(0)).get("message"));
	}

	@Test
	public void followsTheGpsProvider() {
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
		// Toggling the provider both ways shows the result is read on each call rather than kept
		// from an earlier one.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		assertTrue(module.isGpsEnabled());
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		assertFalse(module.isGpsEnabled());
	}

	@Test
	public void producesACrashOnPurpose() {
		// The deliberate crash must follow the same path as a real one: an IllegalStateException
		// recorded in preferences and handed on exactly once, with nothing thrown back into the
		// test.
		module.produceCrash();
		assertTrue(preferences().getString("crash", "").startsWith("java.lang.IllegalStateException: On purpose demo crash"));
		assertEquals(1, handedOn.size());
		assertEquals("On purpose demo crash", handedOn.get(0).getMessage());
	}
}
