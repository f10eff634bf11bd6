// Stand-in for DynamX's fr.dynamx.common.contentpack.DynamXObjectLoaders (declares only what the mod calls); not the game's code.
package fr.dynamx.common.contentpack;

import fr.dynamx.common.contentpack.loader.ObjectLoader;

public class DynamXObjectLoaders {
	public static ObjectLoader<Object, Object> WHEELED_VEHICLES = new ObjectLoader<>();
}
