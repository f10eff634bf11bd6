// Stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntity (declares only what the mod calls); not the game's code.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;

public abstract class TileEntity {
	/** REGISTRY: tile entity classes by id */
	public static final RegistryNamespaced<ResourceLocation, Class<? extends TileEntity>> field_190562_f = new RegistryNamespaced<>();
	/** world */
	protected World field_145850_b;
	/** pos */
	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	private NBTTagCompound customTileData;

	/** readFromNBT */
	public void func_145839_a(NBTTagCompound compound) {
		field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
		if (compound.func_150297_b("ForgeData", 10))
			customTileData = compound.func_74775_l("ForgeData");
	}

	/** writeToNBT */
	public NBTTagCompound func_189515_b(NBTTagCompound compound) {
		ResourceLocation id = field_190562_f.func_177774_c(getClass());
		if (id == null)
			throw new RuntimeException(getClass() + " is missing a mapping! This is a bug!");
		compound.func_74778_a("id", id.toString());
		compound.func_74768_a("x", field_174879_c.func_177958_n());
		compound.func_74768_a("y", field_174879_c.func_177956_o());
		compound.func_74768_a("z", field_174879_c.func_177952_p());
		if (customTileData != null)
			compound.func_74782_a("ForgeData", customTileData);
		return compound;
	}

	/** markDirty: the stand-in keeps everything in memory */
	public void func_70296_d() {
	}

	/** setWorld */
	public void func_145834_a(World world) {
		field_145850_b = world;
	}

	/** setPos */
	public void func_174878_a(BlockPos pos) {
		field_174879_c = pos.func_185334_h();
	}

	/** Forge's persistent data compound, saved under ForgeData. */
	public NBTTagCompound getTileData() {
		if (customTileData == null)
			customTileData = new NBTTagCompound();
		return customTileData;
	}
}
