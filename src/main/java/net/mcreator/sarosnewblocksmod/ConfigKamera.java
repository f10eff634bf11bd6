/*
 * Holds camera settings (field of view, gamma, render distance) in static fields and fills them at
 * pre-initialization from minewache/mw-config/mw-cam.cfg in the mod configuration directory. If
 * the file is missing, preInit creates the directories and writes a file with the defaults;
 * otherwise it parses the existing file. Other code reads the values through the static getters or
 * the public fields, which keep their defaults until preInit has run.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ConfigKamera extends ElementsSarosNewBlocksModMod.ModElement {
    /**
     * These defaults are written into a new config file and also serve as the starting values of
     * the current fields. A key that is missing from the file therefore keeps its default.
     */
    private static int defaultRenderDistance = 16;
    private static int defaultFov = 70;
    private static float defaultGamma = 1.0f;
    public static int currentRenderDistance = defaultRenderDistance;
    public static int currentFov = defaultFov;
    public static float currentGamma = defaultGamma;

    public ConfigKamera(ElementsSarosNewBlocksModMod instance) {
        super(instance, 284);
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        File configDir = new File(event.getModConfigurationDirectory(), "minewache");
        if (!configDir.exists()) {
            configDir.mkdirs();
            System.out.println("Created directory: " + configDir.getAbsolutePath());
        }

        File mwConfigDir = new File(configDir, "mw-config");
        if (!mwConfigDir.exists()) {
            mwConfigDir.mkdirs();
            System.out.println("Created directory: " + mwConfigDir.getAbsolutePath());
        }

        File configFile = new File(mwConfigDir, "mw-cam.cfg");
        // A freshly created file is not read back after writing. Instead, createDefaultConfig sets
        // the current fields directly to the defaults.
        if (!configFile.exists()) {
            createDefaultConfig(configFile);
        } else {
            loadConfigFromFile(configFile);
        }

    }

    private void createDefaultConfig(File configFile) {
        try {
            configFile.createNewFile();
            System.out.println("Created file: " + configFile.getAbsolutePath());

            FileWriter writer = new FileWriter(configFile);
            writer.write("----------------------------------------------\n");
            writer.write("Cam Config\n");
            writer.write("----------------------------------------------\n");
            writer.write("\n");
            // Each setting line uses the exact "Key = value" form that loadConfigFromFile matches
            // by prefix. The header lines match no prefix and are ignored on load. Gamma is
            // written as 1.0.
            writer.write("Fov = " + defaultFov + "\n");
            writer.write("Gamma = " + defaultGamma + "\n");
            writer.write("RenderDistance = " + defaultRenderDistance + "\n");
            writer.close();
            System.out.println("Successfully wrote to file: " + configFile.getAbsolutePath());

            currentFov = defaultFov;
            currentRenderDistance = defaultRenderDistance;
            currentGamma = defaultGamma;
        } catch (IOException e) {
            System.err.println("Error creating or writing to file: " + configFile.getAbsolutePath());
            e.printStackTrace();
        }

    }

    /**
     * Lines are matched by exact prefix, including the spaces around "=", so "Fov = 90" sets
     * currentFov to 90 while "Fov=90" is ignored. A later line for the same key overwrites an
     * earlier one. A value that does not parse throws NumberFormatException, which is not caught
     * here and reaches the caller.
     */
    public static void loadConfigFromFile(File configFile) {
        try {
            BufferedReader reader = new BufferedReader(new FileReader(configFile));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("Fov = ")) {
                    currentFov = Integer.parseInt(line.substring("Fov = ".length()).trim());
                } else if (line.startsWith("RenderDistance = ")) {
                    currentRenderDistance = Integer.parseInt(line.substring("RenderDistance = ".length()).trim());
                } else {
                    if (line.startsWith("Gamma = ")) {
                        currentGamma = Float.parseFloat(line.substring("Gamma = ".length()).trim());
                    }
                }
            }
            reader.close();
            System.out.println("Loaded config values: Fov = " + currentFov + ", Gamma = " + currentGamma + ", Render Distance = " + currentRenderDistance);
        } catch (IOException e) {
            System.err.println("Error reading config file: " + configFile.getAbsolutePath());
            e.printStackTrace();
        }

    }

    public static int getCurrentFov() {
        return currentFov;
    }

    public static int getCurrentRenderDistance() {
        return currentRenderDistance;
    }

    public static float getCurrentGamma() {
        return currentGamma;
    }

}
