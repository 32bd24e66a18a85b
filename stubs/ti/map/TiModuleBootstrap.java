/*
 * Stand-in of the ti.map module's bootstrap, which is not rebuilt here: the module and its
 * native library are the script engine's.
 */
package ti.map;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {

	@Override
	public void bootstrap() {
	}

}
