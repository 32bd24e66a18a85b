/*
 * Stand-in of the org.appcelerator runtime, which no registry serves; written from this
 * project's calls alone.
 */
package org.appcelerator.titanium;

/**
 * The application meta data that the runtime reads.
 */
public interface ITiAppInfo
{
	boolean isAnalyticsEnabled();
	boolean isFullscreen();
	String getBuildType();
	String getDeployType();
	String getCopyright();
	String getDescription();
	String getGUID();
	String getIcon();
	String getId();
	String getName();
	String getPublisher();
	String getUrl();
	String getVersion();
}
