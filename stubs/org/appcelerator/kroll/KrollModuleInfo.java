/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone.
 */
package org.appcelerator.kroll;

/**
 * Describes a module in the runtime's registry.
 */
public class KrollModuleInfo
{
	private final String name;
	private final String id;
	private final String version;

	public KrollModuleInfo(String name, String id, String guid, String version, String description, String author, String license, String copyright)
	{
		this.name = name;
		this.id = id;
		this.version = version;
	}

	public String getName()
	{
		return name;
	}

	public String getId()
	{
		return id;
	}

	public String getVersion()
	{
		return version;
	}
}
