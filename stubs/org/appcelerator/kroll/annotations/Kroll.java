/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone.
 */
package org.appcelerator.kroll.annotations;

/**
 * Marks what a module exposes to scripts.
 */
public @interface Kroll
{
	@interface module
	{
		String name();
		String id();
	}

	@interface method
	{
	}

	@interface onAppCreate
	{
	}
}
