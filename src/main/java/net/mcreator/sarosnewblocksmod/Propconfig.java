/*
 * During mod pre-initialization, makes sure a minewache/mw-config directory chain exists under the
 * mod configuration directory, then either creates or reads mw-props.cfg. A missing file gets a
 * header block and two default entries, which are also put into the in-memory list. For an
 * existing file, every non-blank line after the title line becomes an entry. The list is exposed
 * through getProperties and setProperties, and saveProperties rewrites the file from it in the
 * same header layout.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class Propconfig extends ElementsSarosNewBlocksModMod.ModElement {

    /**
     * Used as both the top and bottom border line; loadProperties skips any trimmed line starting
     * with it, so an entry beginning with these dashes would be dropped.
     */
    private static final String CONFIG_HEADER = "--------------------------------";
    private static final String CONFIG_TITLE = "PROPS Config";
    /**
     * Filled by writeDefaultProperties or loadProperties; getProperties hands out this same list,
     * so callers share it with the class.
     */
    private List<String> properties; // Store properties as a list of strings
    
    public Propconfig(ElementsSarosNewBlocksModMod instance) {
        super(instance, 286);
        this.properties = new ArrayList<>(); // Initialize the list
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

        File configFile = new File(mwConfigDir, "mw-props.cfg");
        // If createNewFile throws, the defaults are never written and the list stays empty.
        if (!configFile.exists()) {
            try {
                configFile.createNewFile();
                System.out.println("Created file: " + configFile.getAbsolutePath());
                writeDefaultProperties(configFile);
            } catch (IOException e) {
                System.err.println("Error creating file: " + configFile.getAbsolutePath());
                e.printStackTrace();
            }
        } else {
            // An existing but empty file also goes through here and leaves the list empty.
            loadProperties(configFile);
        }
    }

    private void writeDefaultProperties(File configFile) {
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(configFile))) {
            writer.write(CONFIG_HEADER + "\n");
            writer.write(CONFIG_TITLE + "\n");
            writer.write(CONFIG_HEADER + "\n");

            // Write default properties
            writer.write("exampleprop1=armor_stand\n");
            writer.write("exampleprop2=pig\n");

            System.out.println("Default properties written to file.");
            // Reached only after both writes succeed, so a write failure leaves the list without
            // defaults.
            properties.add("exampleprop1=armor_stand");
            properties.add("exampleprop2=pig");
        } catch (IOException e) {
            System.err.println("Error writing to file: " + configFile.getAbsolutePath());
            e.printStackTrace();
        }
    }

    private void loadProperties(File configFile) {
        // Clearing first keeps a repeated load from duplicating entries.
        properties.clear(); // Clear existing properties before loading
        try (BufferedReader reader = new BufferedReader(new FileReader(configFile))) {
            String line;
            boolean readingProps = false;

            while ((line = reader.readLine()) != null) {
                if (line.trim().startsWith(CONFIG_HEADER)) {
                    continue; // Skip header lines
                }
                // Trace of the default file: the header line is skipped, the title turns reading
                // on, the second header is skipped, then both example lines are added; any lines
                // before the title are ignored.
                if (line.trim().equals(CONFIG_TITLE)) {
                    readingProps = true;
                    continue; // Start reading properties after the title
                }
                // Entries are stored trimmed as whole lines and are not split at the equals sign.
                if (readingProps && !line.trim().isEmpty()) {
                    properties.add(line.trim()); // Add property to the list
                }
            }
        } catch (IOException e) {
            System.err.println("Error reading file: " + configFile.getAbsolutePath());
            e.printStackTrace();
        }
    }

    private void saveProperties(File configFile) {
        // FileWriter without append truncates the file, so it is fully replaced by the header and
        // the current entries.
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(configFile))) {
            writer.write(CONFIG_HEADER + "\n");
            writer.write(CONFIG_TITLE + "\n");
            writer.write(CONFIG_HEADER + "\n");

            for (String prop : properties) {
                writer.write(prop + "\n"); // Write each property to the file
            }

            System.out.println("Properties saved to file.");
        } catch (IOException e) {
            System.err.println("Error writing to file: " + configFile.getAbsolutePath());
            e.printStackTrace();
        }
    }

    public List<String> getProperties() {
        return properties; // Accessor for properties
    }

    /**
     * Replaces the reference, so later loads clear and fill the caller's list; passing null makes
     * loadProperties throw at clear.
     */
    public void setProperties(List<String> properties) {
        this.properties = properties; // Mutator for properties
    }
}
