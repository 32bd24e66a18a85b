/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone.
 */
package org.appcelerator.kroll.common;

public final class TiConfig
{
	public static final boolean LOGD = false;
}
