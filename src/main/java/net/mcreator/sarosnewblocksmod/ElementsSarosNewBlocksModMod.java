/*
 * Finds the classes that carry ModElement.Tag and directly extend ModElement, builds each one with
 * this registry as its constructor argument, and sorts them by sortid before calling initElements.
 * Elements fill the shared blocks and items supplier lists, which the main mod class turns into
 * objects when the registry events fire. They register network messages through addNetworkMessage,
 * which gives each message class one id on the single PACKET_HANDLER channel. The main mod class
 * then calls each element's lifecycle methods in this sorted order.
 */
package net.mcreator.sarosnewblocksmod;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Finds the mod's elements (classes tagged ModElement.Tag), builds them in number order and
 * collects the blocks and items they add.
 */
public class ElementsSarosNewBlocksModMod {
	/**
	 * One channel shared by all elements. The ids that addNetworkMessage hands out only match
	 * between client and server when both sides register the same messages in the same order.
	 */
	public static final SimpleNetworkWrapper PACKET_HANDLER = NetworkRegistry.INSTANCE.newSimpleChannel("saros_new_blocks_mod:a");
	private final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	/**
	 * Next free id. It goes up by one per addNetworkMessage call, not once per side.
	 */
	private int messageID = 0;

	public void preInit(FMLPreInitializationEvent event) {
		// The try wraps the whole loop, so a single class that fails to load or build ends
		// discovery. Elements built before that point are still sorted and initialised below.
		try {
			for (ASMDataTable.ASMData asmData : event.getAsmData().getAll(ModElement.Tag.class.getName())) {
				Class<?> clazz = Class.forName(asmData.getClassName());
				// Only direct subclasses are accepted, so a tagged class that extends a subclass
				// of ModElement is skipped. Each element needs a public constructor that takes
				// exactly this class.
				if (clazz.getSuperclass() == ModElement.class)
					elements.add((ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Stable sort by sortid, so elements with equal ids keep their discovery order. For
		// example, ItemDieMinewache (62) comes before ItemAusweis (120).
		Collections.sort(elements);
		// Runs after sorting, so entries in blocks and items follow sortid order.
		elements.forEach(ModElement::initElements);
	}

	public <T extends IMessage, V extends IMessage> void addNetworkMessage(Class<? extends IMessageHandler<T, V>> handler, Class<T> messageClass,
			Side... sides) {
		// When no sides are given, nothing is registered but the id is still used up.
		for (Side side : sides)
			PACKET_HANDLER.registerMessage(handler, messageClass, messageID, side);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		@Target(ElementType.TYPE)
		public @interface Tag {
		}

		protected ElementsSarosNewBlocksModMod elements;
		protected final int sortid;

		public ModElement(ElementsSarosNewBlocksModMod elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void preInit(FMLPreInitializationEvent event) {
		}

		public void init(FMLInitializationEvent event) {
		}

		public void serverLoad(FMLServerStartingEvent event) {
		}

		public void registerModels(ModelRegistryEvent event) {
		}

		public void generateWorld(Random random, int posX, int posZ, World world, int dimID, IChunkGenerator cg, IChunkProvider cp) {
		}

		@Override
		public int compareTo(ModElement other) {
			return Integer.compare(this.sortid, other.sortid);
		}
	}
}
