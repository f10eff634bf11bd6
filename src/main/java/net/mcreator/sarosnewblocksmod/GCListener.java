package net.mcreator.sarosnewblocksmod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class GCListener extends ElementsSarosNewBlocksModMod.ModElement {

    /**
     * Holds the last screen from this mod that was announced. It is compared by reference, so a
     * new instance of the same screen class counts as a different screen.
     */
    private GuiScreen lastGui = null;

    public GCListener(ElementsSarosNewBlocksModMod instance) {
        super(instance, 273);
        // Registering on the Forge event bus is what lets onTick receive client tick events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    // This method is called every tick on the client side
    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        Minecraft mc = Minecraft.func_71410_x();

        // Ensure this is only executed in-game
        if (mc.field_71441_e == null) {
            return;
        }

        GuiScreen currentGui = mc.field_71462_r;

        // Only react when a different screen has been opened
        if (currentGui != null && (lastGui == null || lastGui != currentGui)) {
            // Check if the current screen is a GUI from this mod
            if (currentGui.getClass().getName().startsWith("net.mcreator.sarosnewblocksmod.gui.")) {
                final String fullClassName = currentGui.getClass().getName();
                final String[] parts = fullClassName.split("\\.");
                // Keeps only the simple class name, so "net.mcreator.sarosnewblocksmod.gui.FooGui"
                // becomes "FooGui".
                final String guiName = parts[parts.length - 1];

                // Send a message to the client (debugging or user-facing info)
                mc.field_71439_g.func_145747_a(new TextComponentString("Opened GUI: " + guiName));

                // Only this mod's screens update the marker. Screens from elsewhere never reset
                // it, so reopening the same instance stays silent.
                lastGui = currentGui;

                // Fetch NBT data for this GUI (if needed)
                final EntityPlayer player = mc.field_71439_g;
                if (player != null) {
                    NBTTagCompound playerData = player.getEntityData();
                    // The second message appears only when the "gui" key is present in the
                    // player's entity data.
                    if (playerData != null && playerData.func_74764_b("gui")) {
                        String nbtData = playerData.func_74779_i("gui");
                        mc.field_71439_g.func_145747_a(new TextComponentString("NBT Data for GUI " + guiName + ": " + nbtData));
                    }
                }
            }
        }
    }
}
