/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone.
 */
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * The app's first activity, which the runtime keeps as its root activity.
 */
public class TiRootActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		TiApplication app = TiApplication.getInstance();
		app.rootActivity = this;
		app.verifyCustomModules(this);
		if (app.getAppInfo().isFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		super.onCreate(savedInstanceState);
	}
}
