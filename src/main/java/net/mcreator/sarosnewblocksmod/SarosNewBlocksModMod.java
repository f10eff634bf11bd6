/*
 * Mod entry point that ties the element registry into Forge's lifecycle. preInit registers this
 * object and a Save handler on the event bus, installs the GUI handler and network setup, lets the
 * registry discover and initialise elements, and then runs each element's own preInit. init,
 * serverLoad and the client model event are passed on to the elements in sortid order. The block
 * and item registry events turn the supplier lists that the elements filled into real objects.
 */
package net.mcreator.sarosnewblocksmod;

import java.util.function.Supplier;

import net.mcreator.sarosnewblocksmod.command.CommandSetkamera;
import net.mcreator.sarosnewblocksmod.gui.GuiEinschlafenGUi;
import net.mcreator.sarosnewblocksmod.gui.GuiGCMain;
import net.mcreator.sarosnewblocksmod.gui.GuiInventarGui;
import net.mcreator.sarosnewblocksmod.gui.GuiPlayerGUI;
import net.mcreator.sarosnewblocksmod.network.NetworkHandler;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod(modid = SarosNewBlocksModMod.MODID, version = SarosNewBlocksModMod.VERSION)
public class SarosNewBlocksModMod {
	public static final String MODID = "saros_new_blocks_mod";
	public static final String VERSION = "1.0.0";
	@Mod.Instance(MODID)
	public static SarosNewBlocksModMod instance;
	public ElementsSarosNewBlocksModMod elements = new ElementsSarosNewBlocksModMod();

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Without this, the @SubscribeEvent registry and model methods below are never called.
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.register(new Save());
		NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
		NetworkHandler.init();
		// Must come before the loop. getElements() stays empty until discovery runs, and element
		// preInit steps such as GuiPlayerGUI's message registration depend on it.
		elements.preInit(event);
		elements.getElements().forEach(element -> element.preInit(event));
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		elements.getElements().forEach(element -> element.init(event));
	}

	@Mod.EventHandler
	public void serverLoad(FMLServerStartingEvent event) {
		elements.getElements().forEach(element -> element.serverLoad(event));
		// Registered only after every element has run its serverLoad.
		event.registerServerCommand(new CommandSetkamera());
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		// Each supplier is called here, so block objects are created only now, one per supplier,
		// in the order the elements added them.
		event.getRegistry().registerAll(elements.blocks.stream().map(Supplier::get).toArray(Block[]::new));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Suppliers that wrap a block read that element's block holder. The holder only holds the
		// block once block registration has run, and the item event comes after the block event.
		event.getRegistry().registerAll(elements.items.stream().map(Supplier::get).toArray(Item[]::new));
	}

	@SubscribeEvent
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		elements.getElements().forEach(element -> element.registerModels(event));
	}

	/**
	 * Maps a GUI id to a container on the server and a screen on the client. Both methods test the
	 * same ids (1 to 4), so the two halves always match, and any other id gives null.
	 */
	public static class GuiHandler implements IGuiHandler {
		@Override
		public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
			if (id == GuiPlayerGUI.GUIID)
				return new GuiPlayerGUI.GuiContainerMod(world, x, y, z, player);
			if (id == GuiGCMain.GUIID)
				return new GuiGCMain.GuiContainerMod(world, x, y, z, player);
			if (id == GuiInventarGui.GUIID)
				return new GuiInventarGui.GuiContainerMod(world, x, y, z, player);
			if (id == GuiEinschlafenGUi.GUIID)
				return new GuiEinschlafenGUi.GuiContainerMod(world, x, y, z, player);
			return null;
		}

		@Override
		public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
			if (id == GuiPlayerGUI.GUIID)
				return new GuiPlayerGUI.GuiWindow(world, x, y, z, player);
			if (id == GuiGCMain.GUIID)
				return new GuiGCMain.GuiWindow(world, x, y, z, player);
			if (id == GuiInventarGui.GUIID)
				return new GuiInventarGui.GuiWindow(world, x, y, z, player);
			if (id == GuiEinschlafenGUi.GUIID)
				return new GuiEinschlafenGUi.GuiWindow(world, x, y, z, player);
			return null;
		}
	}
}
