// Stand-in for DynamX's fr.dynamx.common.contentpack.loader.InfoLoader (declares only what the mod calls); not DynamX's code.
package fr.dynamx.common.contentpack.loader;

import java.util.LinkedHashMap;
import java.util.Map;

public class InfoLoader<T> {
	/** The infos read from the content packs, by name: none are installed beside the stand-in. */
	private final Map<String, T> infos = new LinkedHashMap<>();

	public Map<String, T> getInfos() {
		return infos;
	}
}
