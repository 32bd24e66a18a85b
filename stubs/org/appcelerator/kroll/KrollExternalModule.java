/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone.
 */
package org.appcelerator.kroll;

/**
 * A module that the script engine loads from its own native library.
 */
public interface KrollExternalModule
{
	void bootstrap();
}
