/*
 * Creates the minewache/mw-click-commands folder, with any missing parents, inside the mod
 * configuration directory during pre-initialization. An existing folder is left as it is.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.File;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ClickCommandsStart extends ElementsSarosNewBlocksModMod.ModElement {
    public ClickCommandsStart(ElementsSarosNewBlocksModMod instance) {
        super(instance, 226);
    }

    public void preInit(FMLPreInitializationEvent event) {
        File mwClickCommandsFolder = new File(event.getModConfigurationDirectory(), "minewache/mw-click-commands");
        if (!mwClickCommandsFolder.exists()) {
            mwClickCommandsFolder.mkdirs();
        }
    }

}
