/*
 * Registers the ti.sentry script module with the runtime; its only startup work is a debug log
 * line written when the app is created.
 */
package ti.sentry;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

/**
 * The sentry module's class, which the runtime loads beside SentryBootstrap.
 */
@Kroll.module(name = "Sentry", id = "ti.sentry")
public class SentryModule extends KrollModule {
	private static final String LCAT = "SentryModule";

	public SentryModule() {
		super();
	}

	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app) {
		Log.d(LCAT, "inside onAppCreate");
	}
}
