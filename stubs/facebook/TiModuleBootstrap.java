/*
 * Stand-in of the facebook module's bootstrap, which is not rebuilt here: the module and its
 * native library are the script engine's.
 */
package facebook;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
	}

}
