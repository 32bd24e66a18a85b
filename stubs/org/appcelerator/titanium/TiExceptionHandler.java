/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone.
 */
package org.appcelerator.titanium;

import android.util.Log;

import org.appcelerator.kroll.KrollExceptionHandler;

/**
 * The runtime's default handler of script errors: it logs them.
 */
public class TiExceptionHandler implements KrollExceptionHandler
{
	private static final String TAG = "TiExceptionHandler";

	public void handleException(ExceptionMessage message)
	{
		Log.e(TAG, message.title + ": " + message.message + " at " + message.sourceName + " (line " + message.line + ")");
	}
}
