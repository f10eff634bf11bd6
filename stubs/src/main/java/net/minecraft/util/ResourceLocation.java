// Stand-in for Minecraft 1.12.2's net.minecraft.util.ResourceLocation (declares only what the mod calls); not the game's code.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation {
	protected final String resourceDomain;
	protected final String resourcePath;

	/** "domain:path"; the domain defaults to "minecraft"; both are lower-cased. */
	public ResourceLocation(String resourceName) {
		this(domainOf(resourceName), pathOf(resourceName));
	}

	public ResourceLocation(String domain, String path) {
		this.resourceDomain = (domain == null || domain.isEmpty() ? "minecraft" : domain).toLowerCase(Locale.ROOT);
		this.resourcePath = path.toLowerCase(Locale.ROOT);
	}

	private static String domainOf(String name) {
		int i = name.indexOf(':');
		// A one-character domain such as "a:b" is kept here; the game's split ignores a domain
		// unless the colon is past index 1, giving "minecraft:b".
		return i >= 0 ? name.substring(0, i) : "minecraft";
	}

	private static String pathOf(String name) {
		int i = name.indexOf(':');
		return i >= 0 ? name.substring(i + 1) : name;
	}

	/** getResourcePath */
	public String func_110623_a() {
		return this.resourcePath;
	}

	/** getResourceDomain */
	public String func_110624_b() {
		return this.resourceDomain;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ResourceLocation)) {
			return false;
		}
		ResourceLocation r = (ResourceLocation) other;
		return this.resourceDomain.equals(r.resourceDomain) && this.resourcePath.equals(r.resourcePath);
	}

	@Override
	public int hashCode() {
		return 31 * this.resourceDomain.hashCode() + this.resourcePath.hashCode();
	}

	@Override
	public String toString() {
		return this.resourceDomain + ":" + this.resourcePath;
	}
}
