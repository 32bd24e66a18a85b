/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone. The script engine is not here, so nothing calls a module's bootstrap().
 */
package org.appcelerator.kroll.runtime.v8;

import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.KrollExternalModule;
import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime
{
	private final Map<String, Class<? extends KrollExternalModule>> externalModules = new HashMap<>();

	public void addExternalModule(String libName, Class<? extends KrollExternalModule> moduleClass)
	{
		externalModules.put(libName, moduleClass);
	}

	public Class<? extends KrollExternalModule> getExternalModule(String libName)
	{
		return externalModules.get(libName);
	}
}
