// Stand-in for DynamX's fr.dynamx.common.contentpack.loader.ObjectLoader (declares only what the mod calls); not the game's code.
package fr.dynamx.common.contentpack.loader;

public class ObjectLoader<T, C> extends InfoLoader<T> {
}
