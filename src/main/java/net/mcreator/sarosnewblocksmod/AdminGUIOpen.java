/*
 * Opens the mod's GuiPlayerGUI on the client when a key binding fires while a for-sale sign block
 * is targeted. On each client key input event, it checks KeyBindingInteract.keys, reads the
 * RayTraceResult held by Minecraft.func_71410_x(), and resolves that result's block in the client
 * world before calling openGui.
 */
package net.mcreator.sarosnewblocksmod;

import net.mcreator.sarosnewblocksmod.gui.GuiPlayerGUI;
import net.mcreator.sarosnewblocksmod.keybind.KeyBindingInteract;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "saros_new_blocks_mod", value = {Side.CLIENT})
public class AdminGUIOpen {

    @SubscribeEvent(priority = EventPriority.NORMAL)
    @SideOnly(Side.CLIENT)
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        // The null check has to come before the hit type is read. With no RayTraceResult, the key
        // press does nothing.
        if (KeyBindingInteract.keys.func_151468_f() && Minecraft.func_71410_x().field_71476_x != null) {
            if (Minecraft.func_71410_x().field_71476_x.field_72313_a == RayTraceResult.Type.BLOCK) {
                BlockPos pos = Minecraft.func_71410_x().field_71476_x.func_178782_a();
                World world = Minecraft.func_71410_x().field_71441_e;
                Block block = world.func_180495_p(pos).func_177230_c();

                // The match is on the full registry name string, so only this exact block id opens
                // the screen. Any other targeted block is ignored.
                if (block.getRegistryName().toString().equals("saros_new_blocks_mod:for_sale_sign")) {
                    EntityPlayer entity = Minecraft.func_71410_x().field_71439_g;
                    // The block's x, y and z are passed to openGui, so the screen is opened for
                    // that sign's position.
                    entity.openGui(SarosNewBlocksModMod.instance, GuiPlayerGUI.GUIID, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                }
            }
        }

    }
}
