/*
 * On the server, the container reads the player's .gui file line by line and collects the item of
 * each valid slot line into a map keyed by index. It then fills a 36-slot inventory from that map
 * and lays the slots out as a nine-wide grid. On the client no file is read and every slot starts
 * empty. The screen wraps that container and draws no background, and initElements creates the
 * folder at startup.
 */
package net.mcreator.sarosnewblocksmod.gui;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The screen of a GUI made with /gui create: nine by four slots, as /gui create writes them. On the
 * server they hold the item of each "slot=<index>,<item>" line of the ".gui" file named in the
 * player's "gui" tag (config/minewache/mw-guis/<name>.gui); the client's screen gets them from there.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class GuiGCMain extends ElementsSarosNewBlocksModMod.ModElement {
	public static int GUIID = 2;

	public GuiGCMain(ElementsSarosNewBlocksModMod instance) {
		super(instance, 270);
	}

	@Override
	public void initElements() {
		// Der Ordner, in den /gui create die .gui-Dateien schreibt
		new File("config/minewache/mw-guis").mkdirs();
	}

	public static class GuiContainerMod extends Container implements Supplier<Map<Integer, Slot>> {
		private World world;
		private EntityPlayer entity;
		private int x, y, z;
		private IInventory internal;
		private Map<Integer, Slot> customSlots = new HashMap<>();

		public GuiContainerMod(World world, int x, int y, int z, EntityPlayer player) {
			this.world = world;
			this.entity = player;
			this.x = x;
			this.y = y;
			this.z = z;
			Map<Integer, ItemStack> items = new HashMap<>();
			// The name is read from the player's entity data, so the file depends on whatever was
			// last stored under "gui". A name with no matching file leaves every slot empty.
			File guiFile = new File("config/minewache/mw-guis/" + player.getEntityData().func_74779_i("gui") + ".gui");
			// The file is read only in the server world, and only when it exists as a regular
			// file.
			if (!world.field_72995_K && guiFile.isFile()) {
				try {
					for (String line : Files.readAllLines(guiFile.toPath(), StandardCharsets.UTF_8)) {
						// For example, "slot=5, minecraft:stone" gives index 5 and a stack of one
						// stone. "slot=7" has no comma, so the split has length 1 and the line is
						// skipped. A line whose item name is not found is skipped too.
						if (line.startsWith("slot=")) {
							String[] slot = line.substring(5).split(",", 2);
							Item item = slot.length == 2 ? Item.func_111206_d(slot[1].trim()) : null;
							// A repeated index keeps the item from the last such line.
							if (item != null)
								items.put(Integer.parseInt(slot[0].trim()), new ItemStack(item));
						}
					}
				} catch (IOException | NumberFormatException e) {
					// Reached when the file cannot be read or an index is not a number. Reading
					// stops for the rest of the file, but items already collected are still
					// placed.
					e.printStackTrace();
				}
			}
			// 36 slots in four rows of nine. Indices outside 0 to 35 in the file are collected but
			// never placed.
			this.internal = new InventoryBasic("", true, 36);
			for (int i = 0; i < 36; i++) {
				this.internal.func_70299_a(i, items.getOrDefault(i, ItemStack.field_190927_a));
				// Slot i sits at column i % 9 and row i / 9, with 18 pixels between slots. For
				// example, i = 10 is at x 26, y 36.
				this.customSlots.put(i, this.func_75146_a(new Slot(internal, i, 8 + (i % 9) * 18, 18 + (i / 9) * 18)));
			}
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
