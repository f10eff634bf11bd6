// Stand-in for DynamX's fr.dynamx.common.contentpack.loader.InfoLoader (declares only what the mod calls); not the game's code.
package fr.dynamx.common.contentpack.loader;

import java.util.Map;

public class InfoLoader<T> {
	public Map<String, T> getInfos() {
		throw new UnsupportedOperationException("stand-in: InfoLoader.getInfos");
	}
}
