// Stand-in for Minecraft 1.12.2's net.minecraft.block.material.Material (declares only what the mod calls); not the game's code.
package net.minecraft.block.material;

public class Material {
	/** AIR */
	public static final Material field_151579_a = new Material(MapColor.field_151660_b);
	/** ROCK */
	public static final Material field_151576_e = new Material(MapColor.field_151665_m);
	/** WOOD */
	public static Material field_151575_d = new Material(MapColor.field_151663_o);
	private final MapColor materialMapColor;

	public Material(MapColor color) {
		this.materialMapColor = color;
	}

	/** getMaterialMapColor */
	public MapColor func_151565_r() {
		return materialMapColor;
	}
}
