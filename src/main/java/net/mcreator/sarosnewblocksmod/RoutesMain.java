package net.mcreator.sarosnewblocksmod;

import java.io.File;
import java.io.IOException;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class RoutesMain extends ElementsSarosNewBlocksModMod.ModElement {
    public RoutesMain(ElementsSarosNewBlocksModMod instance) {
        super(instance, 221);
    }

    @Override
    public void initElements() {
        // Erstelle den Ordner "mw-routes"
        File mwRoutesFolder = new File("config/minewache/mw-routes");
        // mkdirs also creates the parent "config/minewache" when it is missing; an existing folder
        // is left as it is.
        mwRoutesFolder.mkdirs(); // Erstelle die Verzeichnisse, falls sie nicht existieren

        // Erstelle die Datei "mw-routes.cfg" im Verzeichnis "mw-routes"
        File configFile = new File(mwRoutesFolder, "mw-routes.cfg");
        try {
            // Does nothing when the file already exists, so existing routes are never overwritten.
            configFile.createNewFile(); // Erstelle die Konfigurationsdatei
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
