/*
 * Hands module startup to native code through the Titanium external-module bootstrap hook.
 */
package com.calvano.brightness;

import org.appcelerator.kroll.KrollExternalModule;

public class BrightnessBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
		nativeBootstrap();
	}

	private native void nativeBootstrap();

}
