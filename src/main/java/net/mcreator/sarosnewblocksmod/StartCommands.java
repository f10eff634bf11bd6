/*
 * Creates or loads minewache-start-commands.cfg in the mod configuration directory during preInit
 * and keeps it in the config field, while every other lifecycle hook is left empty.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.File;
import java.util.Random;

import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class StartCommands extends ElementsSarosNewBlocksModMod.ModElement {
    
    /**
     * Assigned only in preInit, so it is null before that phase; this class reads no values from
     * it.
     */
    private Configuration config;

    public StartCommands(ElementsSarosNewBlocksModMod instance) {
        super(instance, 75);
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Erstelle oder lade die Konfigurationsdatei
        File directory = event.getModConfigurationDirectory();
        File configFile = new File(directory.getPath(), "minewache-start-commands.cfg");
        // A missing file is written out at once by save(), so it exists after the first start. An
        // existing file is only wrapped, and the Configuration constructor loads its contents.
        if (!configFile.exists()) {
            config = new Configuration(configFile);
            config.save();
        } else {
            config = new Configuration(configFile);
        }
    }

    @Override
    public void initElements() {
        // Nicht verwendet
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Nicht verwendet
    }

    @Override
    public void generateWorld(Random random, int posX, int posZ, World world, int dimID, IChunkGenerator cg,
            IChunkProvider cp) {
        // Nicht verwendet
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        // Nicht verwendet
    }

    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Nicht verwendet
    }
}
