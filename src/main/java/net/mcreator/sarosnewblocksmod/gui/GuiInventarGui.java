package net.mcreator.sarosnewblocksmod.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The inventory of another player (/invsee): x is that player's entity id. Its slots are the
 * player's own (main inventory 0-35, armour 36-39, off hand 40), so what is changed here changes
 * there.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class GuiInventarGui extends ElementsSarosNewBlocksModMod.ModElement {
	public static int GUIID = 3;
	public static HashMap guistate = new HashMap();

	public GuiInventarGui(ElementsSarosNewBlocksModMod instance) {
		super(instance, 296);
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
			Entity target = world.func_73045_a(x);
			if (target instanceof EntityPlayer) {
				InventoryPlayer inventory = ((EntityPlayer) target).field_71071_by;
				for (int i = 0; i < inventory.func_70302_i_(); i++)
					this.customSlots.put(i, this.func_75146_a(new Slot(inventory, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18)));
			}
		}

		public Map<Integer, Slot> get() {
			return customSlots;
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
	}
}
