/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone. It has no script engine.
 */
package org.appcelerator.kroll;

import android.content.Context;

import org.appcelerator.titanium.TiExceptionHandler;

public abstract class KrollRuntime
{
	private static KrollRuntime instance;
	private static KrollExceptionHandler primaryExceptionHandler;
	private static final KrollExceptionHandler defaultExceptionHandler = new TiExceptionHandler();

	public static void init(Context context, KrollRuntime runtime)
	{
		instance = runtime;
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}

	public static void setPrimaryExceptionHandler(KrollExceptionHandler handler)
	{
		primaryExceptionHandler = handler;
	}

	/**
	 * The script engine reports a script error here.
	 */
	public static void dispatchException(String title, String message, String sourceName, int line)
	{
		KrollExceptionHandler handler = (primaryExceptionHandler != null) ? primaryExceptionHandler : defaultExceptionHandler;
		handler.handleException(new KrollExceptionHandler.ExceptionMessage(title, message, sourceName, line));
	}
}
