/*
 * Turns a held iron axe into a selection tool. Left-clicking a block stores its position under
 * selectionPos1 in the player's entity data compound, and right-clicking stores selectionPos2.
 * Each click sends a chat confirmation and is cancelled. Breaking blocks with that axe is refused,
 * and both positions are removed on logout, so a selection lasts one session. Positions are stored
 * as compounds with integer x, y and z keys built by posToNBT.
 */
package net.mcreator.sarosnewblocksmod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

@Mod.EventBusSubscriber
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ReplaceToolMain extends ElementsSarosNewBlocksModMod.ModElement {

    public ReplaceToolMain(ElementsSarosNewBlocksModMod instance) {
        super(instance, 325);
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
    public void preInit(FMLPreInitializationEvent event) {
        // Innerhalb des preInit-Bereichs werden keine Events registriert
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        // Nicht verwendet
    }

    @SubscribeEvent
    public static void onPlayerLeftClick(PlayerInteractEvent.LeftClickBlock event) {
        EntityPlayer player = event.getEntityPlayer();
        // Only the server-side player is handled, so the position is stored and confirmed once
        // rather than on both sides.
        if (!(player instanceof EntityPlayerMP)) {
            return;
        }

        EntityPlayerMP playerMP = (EntityPlayerMP) player;
        ItemStack heldItem = playerMP.func_184586_b(EnumHand.MAIN_HAND);

        // Only an axe item named minecraft:iron_axe qualifies; other axes and an empty hand keep
        // normal click behaviour.
        if (heldItem.func_77973_b() instanceof ItemAxe &&
            heldItem.func_77973_b().getRegistryName().toString().equals("minecraft:iron_axe")) {

            BlockPos pos = event.getPos();
            NBTTagCompound nbt = playerMP.getEntityData();
            // A later left-click replaces the stored first corner.
            nbt.func_74782_a("selectionPos1", posToNBT(pos));
            playerMP.func_145747_a(new TextComponentString(Dateiverwaltung.standard+"Erste Position gesetzt: " + pos.toString()));
            // Cancelling keeps the click from also starting to mine the block.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerRightClick(PlayerInteractEvent.RightClickBlock event) {
        EntityPlayer player = event.getEntityPlayer();
        if (!(player instanceof EntityPlayerMP)) {
            return;
        }

        EntityPlayerMP playerMP = (EntityPlayerMP) player;
        ItemStack heldItem = playerMP.func_184586_b(EnumHand.MAIN_HAND);

        if (heldItem.func_77973_b() instanceof ItemAxe &&
            heldItem.func_77973_b().getRegistryName().toString().equals("minecraft:iron_axe")) {

            BlockPos pos = event.getPos();
            NBTTagCompound nbt = playerMP.getEntityData();
            nbt.func_74782_a("selectionPos2", posToNBT(pos));
            playerMP.func_145747_a(new TextComponentString(Dateiverwaltung.standard+"Zweite Position gesetzt: " + pos.toString()));
            // Cancelling keeps the clicked block from being used as well, such as a door opening.
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Unlike the click handlers this has no server-side check, and it refuses every break made
        // with the iron axe in the main hand.
        EntityPlayer player = event.getPlayer();
        ItemStack heldItem = player.func_184586_b(EnumHand.MAIN_HAND);

        if (heldItem.func_77973_b() instanceof ItemAxe &&
            heldItem.func_77973_b().getRegistryName().toString().equals("minecraft:iron_axe")) {
            event.setCanceled(true);
            player.func_145747_a(new TextComponentString(Dateiverwaltung.warning+"Du kannst diesen Block nicht brechen, w\u00e4hrend du die Eisen-Axt benutzt."));
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        EntityPlayer player = event.player;
        NBTTagCompound nbt = player.getEntityData();
        if (nbt.func_74764_b("selectionPos1")) {
            nbt.func_82580_o("selectionPos1");
        }
        if (nbt.func_74764_b("selectionPos2")) {
            nbt.func_82580_o("selectionPos2");
        }
    }

    /**
     * Builds a fresh compound with int tags; BlockPos(0, 64, -3) becomes {x:0, y:64, z:-3}.
     */
    private static NBTTagCompound posToNBT(BlockPos pos) {
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74768_a("x", pos.func_177958_n());
        nbt.func_74768_a("y", pos.func_177956_o());
        nbt.func_74768_a("z", pos.func_177952_p());
        return nbt;
    }
}
