/*
 * Keeps the first uncaught Java crash (stack trace and time) in the default shared preferences,
 * where scripts can read it later. It also forwards script errors as events and reports GPS state.
 * onAppCreate puts a handler in front of the previous default one. writeCrash fills the stored
 * slot only while it is empty, and getCrash returns the slot and empties it, so one crash is held
 * until it is read.
 */
package com.seldetec.exceptionhandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.appcelerator.kroll.KrollExceptionHandler;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiExceptionHandler;

@Kroll.module(name = "Exceptionhandler", id = "com.seldetec.exceptionhandler")
public class ExceptionhandlerModule extends KrollModule {
	/**
	 * The handler that was in place before onAppCreate; each crash is passed on to it after being
	 * recorded.
	 */
	private static Thread.UncaughtExceptionHandler defaultUEH;

	public ExceptionhandlerModule() {
		super();
	}

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app) {
		defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
		// setup handler for uncaught exception
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

			public void uncaughtException(final Thread t,final Throwable e) {
				writeCrash(e);
				// Passing the crash on keeps the platform's usual crash handling after the record
				// is stored.
				defaultUEH.uncaughtException(t, e);
			}
		});
	}


	static public void writeCrash(final Throwable e) {
		Context context = TiApplication.getAppRootOrCurrentActivity();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

		String crash = sharedPreferences.getString("crash", "");

		// Later crashes are dropped until getCrash clears the slot.
		if("".equals(crash)) {
			final Writer result = new StringWriter();
			final PrintWriter printWriter = new PrintWriter(result);
			e.printStackTrace(printWriter);

			SharedPreferences.Editor editor = sharedPreferences.edit();
			String dateString = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
			editor.putString("crashDate", dateString);
			editor.putString("crash", result.toString());
			// commit writes before returning, so the record is stored before control moves to the
			// previous handler.
			editor.commit();

		}
	}

	@Kroll.method
	public Object getCrash() {
		Context context = TiApplication.getAppRootOrCurrentActivity();
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		String crash = sharedPreferences.getString("crash", "");
		String date = sharedPreferences.getString("crashDate", "");
		// Both keys are cleared before returning, so a second call yields empty strings for
		// "crash" and "date".
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("crash", "");
		editor.putString("crashDate", "");
		editor.commit();

		HashMap<String, String> event = new HashMap<String, String>();
		event.put("crash", crash);
		event.put("date", date);
		return event;
	}


	@Kroll.method
	public void primary() {

		KrollRuntime.setPrimaryExceptionHandler(new TiExceptionHandler() {

			public void handleException(final KrollExceptionHandler.ExceptionMessage message) {
				HashMap<String, String> event = new HashMap<String, String>();
				event.put("message", message.title + " : " + message.message + " at " + message.sourceName + " (line " + message.line + ")");
				ExceptionhandlerModule.this.fireEvent("appError", event);
			}

		});
	}

	@Kroll.method
	public boolean isGpsEnabled() {
		// Reports only the GPS provider; network location is not considered.
		LocationManager locationManager = (LocationManager) TiApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
		return locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
	}


	@Kroll.method
	public void produceCrash() {
		RuntimeException e = new IllegalStateException("On purpose demo crash");
		ExceptionhandlerModule.writeCrash(e);
		// Goes to the default handler set in onAppCreate, which keeps the crash already written here
		// as the first one.
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
	}

}
