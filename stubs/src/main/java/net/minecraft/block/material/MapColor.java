// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.MapColor (declares only what the mod calls); not the game's code.
package net.minecraft.block.material;

public class MapColor {
	/** AIR */
	public static final MapColor field_151660_b = new MapColor(0);
	/** STONE */
	public static final MapColor field_151665_m = new MapColor(7368816);
	/** WOOD */
	public static final MapColor field_151663_o = new MapColor(9402184);
	/** colorValue */
	public int field_76291_p;

	public MapColor(int colorValue) {
		this.field_76291_p = colorValue;
	}
}
