/*
 * Supplies the container and client screen for GUI id 4. The container adds no slots, so its
 * customSlots map stays empty. The screen draws no background, so only what the base screen draws
 * appears, at a size of 176 by 166. SarosNewBlocksModMod.GuiHandler builds both halves from the
 * same world, position and player.
 */
package net.mcreator.sarosnewblocksmod.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The sleep screen (/sleep), opened at the player's position; it has no slots, fields or buttons.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class GuiEinschlafenGUi extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Matched by value in SarosNewBlocksModMod.GuiHandler, so it must differ from the other
	 * screens' ids 1 to 3.
	 */
	public static int GUIID = 4;

	public GuiEinschlafenGUi(ElementsSarosNewBlocksModMod instance) {
		super(instance, 236);
	}

	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		private World world;
		private EntityPlayer entity;
		private int x, y, z;
		private Map<Integer, Slot> customSlots = new HashMap<>();

		public GuiContainerMod(World world, int x, int y, int z, EntityPlayer player) {
			this.world = world;
			this.entity = player;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public Map<Integer, Slot> get() {
			return customSlots;
		}

		@Override
		public boolean func_75145_c(EntityPlayer player) {
			// Returns true for every player, with no distance or block check, so the screen does
			// not close on its own wherever the player moves.
			return true;
		}
	}

	@SideOnly(Side.CLIENT)
	public static class GuiWindow extends GuiContainer {
		private World world;
		private int x, y, z;
		private EntityPlayer entity;

		public GuiWindow(World world, int x, int y, int z, EntityPlayer entity) {
			super(new GuiContainerMod(world, x, y, z, entity));
			this.world = world;
			this.x = x;
			this.y = y;
			this.z = z;
			this.entity = entity;
			this.field_146999_f = 176;
			this.field_147000_g = 166;
		}

		@Override
		protected void func_146976_a(float par1, int par2, int par3) {
			// no texture: nothing is drawn behind the slots
		}
	}
}
