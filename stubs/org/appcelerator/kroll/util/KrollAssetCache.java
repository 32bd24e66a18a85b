/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone. With no script engine there are no script assets to cache.
 */
package org.appcelerator.kroll.util;

import android.content.Context;

public final class KrollAssetCache
{
	public static void init(Context context)
	{
	}
}
