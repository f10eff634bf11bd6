// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.Loader: finds the @Mod class among the classes on the class path and takes it through Forge's loading phases. Not Forge's code.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.block.Block;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.LanguageMap;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class Loader {
	/** Packages of the stand-in itself: the game, Forge and the other mods, which are not scanned as mods. */
	private static final String[] NOT_MODS = {"net.minecraft.", "net.minecraftforge.", "com.mojang.", "fr.", "club."};
	private static String activeModId = "minecraft";
	private final ASMDataTable asmData = new ASMDataTable();
	private final List<Class<?>> modClasses = new ArrayList<>();
	private Object mod;

	/** The id of the mod being loaded, for registry names without a domain. */
	public static String activeModId() {
		return activeModId;
	}

	/** Construction, preInit, the registry events, models, init and postInit. */
	public void loadMods(File configDir) throws Exception {
		Bootstrap.func_151354_b();
		scanClassPath();
		Class<?> modClass = null;
		for (Class<?> c : modClasses)
			if (c.isAnnotationPresent(Mod.class))
				modClass = c;
		if (modClass == null)
			throw new IllegalStateException("No @Mod class found on the class path");
		activeModId = modClass.getAnnotation(Mod.class).modid();
		LanguageMap.loadLang(activeModId);
		mod = modClass.getConstructor().newInstance();
		// Any static @Mod.Instance field of the mod class gets this mod whatever its value says;
		// Forge fills such a field with the mod whose id the value names.
		for (Field field : modClass.getDeclaredFields())
			if (field.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(field.getModifiers())) {
				field.setAccessible(true);
				field.set(null, mod);
			}
		for (ASMDataTable.ASMData data : asmData.getAll(Mod.EventBusSubscriber.class.getName()))
			MinecraftForge.EVENT_BUS.register(Class.forName(data.getClassName()));
		configDir.mkdirs();
		fire(new FMLPreInitializationEvent(configDir, asmData));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("blocks"), Block.class, ForgeRegistries.BLOCKS));
		injectObjectHolders();
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(new ResourceLocation("items"), Item.class, ForgeRegistries.ITEMS));
		injectObjectHolders();
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		fire(new FMLInitializationEvent());
		fire(new FMLPostInitializationEvent());
	}

	public void serverStarting(MinecraftServer server) throws Exception {
		fire(new FMLServerStartingEvent(server));
	}

	/** Calls the mod's @Mod.EventHandler method for the phase. */
	private void fire(Object event) throws Exception {
		for (Method method : mod.getClass().getMethods())
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event))
				method.invoke(mod, event);
	}

	/** Every class file in the class path's folders (not the libraries' jars), with the annotations on it and on its fields. */
	private void scanClassPath() throws IOException {
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
			Path root = Paths.get(entry);
			if (!Files.isDirectory(root))
				continue;
			List<Path> classFiles;
			try (Stream<Path> files = Files.walk(root)) {
				classFiles = files.filter(p -> p.toString().endsWith(".class")).sorted().collect(Collectors.toList());
			}
			for (Path file : classFiles) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				name = name.substring(0, name.length() - ".class".length());
				if (isStandIn(name))
					continue;
				Class<?> c;
				try {
					c = Class.forName(name, false, Loader.class.getClassLoader());
				} catch (Throwable t) {
					continue;
				}
				modClasses.add(c);
				for (Annotation a : c.getAnnotations())
					asmData.addASMData(a.annotationType().getName(), name);
				try {
					for (Field f : c.getDeclaredFields())
						for (Annotation a : f.getAnnotations())
							asmData.addASMData(a.annotationType().getName(), name);
				} catch (Throwable t) {
					// a class whose fields name missing types carries no holders
				}
			}
		}
	}

	private static boolean isStandIn(String className) {
		for (String prefix : NOT_MODS)
			if (className.startsWith(prefix))
				return true;
		return false;
	}

	/** Fills each @GameRegistry.ObjectHolder field with the registered block or item of its name, as Forge does after each registry event. */
	private void injectObjectHolders() throws Exception {
		for (ASMDataTable.ASMData data : asmData.getAll(GameRegistry.ObjectHolder.class.getName())) {
			Class<?> c = Class.forName(data.getClassName(), true, Loader.class.getClassLoader());
			for (Field field : c.getDeclaredFields()) {
				// Only fields that carry the annotation themselves are filled; Forge also fills
				// every public static final field of a class-level @ObjectHolder by the field's
				// name.
				GameRegistry.ObjectHolder holder = field.getAnnotation(GameRegistry.ObjectHolder.class);
				if (holder == null || !Modifier.isStatic(field.getModifiers()))
					continue;
				ResourceLocation name = new ResourceLocation(holder.value());
				Object value = null;
				if (Block.class.isAssignableFrom(field.getType()) && Block.field_149771_c.func_148741_d(name))
					value = Block.field_149771_c.func_82594_a(name);
				else if (Item.class.isAssignableFrom(field.getType()))
					value = Item.field_150901_e.func_82594_a(name);
				if (value != null)
					setStaticFinal(field, value);
			}
		}
	}

	private static void setStaticFinal(Field field, Object value) throws Exception {
		Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
		Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Object unsafe = theUnsafe.get(null);
		Object base = unsafeClass.getMethod("staticFieldBase", Field.class).invoke(unsafe, field);
		long offset = (Long) unsafeClass.getMethod("staticFieldOffset", Field.class).invoke(unsafe, field);
		unsafeClass.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, value);
	}
}
