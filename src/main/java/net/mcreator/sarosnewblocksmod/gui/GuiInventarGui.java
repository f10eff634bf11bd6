package net.mcreator.sarosnewblocksmod.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The inventory of another player (/invsee): x is that player's entity id, looked up in every world
 * on the server. Its slots are the player's own (main inventory 0-35, armour 36-39, off hand 40),
 * so what is changed here changes there. A client that does not see the player gets as many empty
 * slots, which the server fills.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class GuiInventarGui extends ElementsSarosNewBlocksModMod.ModElement {
	public static int GUIID = 3;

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
			// Here x carries the target's entity id, not a block position.
			Entity target = world.func_73045_a(x);
			// On the server, if the id is not found in the player's own world, every server world
			// is tried in turn. The first match is kept.
			if (!world.field_72995_K)
				for (WorldServer other : world.func_73046_m().field_71305_c)
					if (target == null)
						target = other.func_73045_a(x);
			// 41 is the slot count of a player inventory. A client that cannot see the target
			// therefore builds the same slots as the server, which then fills them.
			IInventory inventory = target instanceof EntityPlayer ? ((EntityPlayer) target).field_71071_by : new InventoryBasic("", false, 41);
			// This uses the same grid as the other screens, with a fifth row. Slot 40, the off
			// hand, lands at (80, 90).
			for (int i = 0; i < inventory.func_70302_i_(); i++)
				this.customSlots.put(i, this.func_75146_a(new Slot(inventory, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18)));
		}

		public Map<Integer, Slot> get() {
			return customSlots;
		}

		@Override
		public boolean func_75145_c(EntityPlayer player) {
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
