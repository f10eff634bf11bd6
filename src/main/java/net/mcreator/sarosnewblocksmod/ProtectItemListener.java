/*
 * Blocks items listed in blockeditems.txt for players who are not whitelisted for that item and
 * not listed in any team file. Four highest-priority handlers ask isBlockedItem about the stack
 * involved: picking up, right-clicking with an item, right-clicking a block with a block item, and
 * tossing. On a match they warn the player, cancel the event and clear every inventory slot whose
 * stack is also blocked for that player. The list and team files are reread from disk on each
 * check, so edits apply without a restart.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "saros_new_blocks_mod")
public class ProtectItemListener extends ElementsSarosNewBlocksModMod.ModElement {

    public ProtectItemListener(ElementsSarosNewBlocksModMod instance) {
        super(instance, 335);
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
        // Registriere das Event hier
        MinecraftForge.EVENT_BUS.register(this);
    }

    @Override
    public void generateWorld(Random random, int posX, int posZ, World world, int dimID, IChunkGenerator cg,
            IChunkProvider cp) {
        // Nicht verwendet
    }

    /**
     * The pickup is cancelled before lower-priority listeners run, so the stack on the ground is
     * not added to the inventory.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onEntityItemPickup(EntityItemPickupEvent event) {
        ItemStack itemStack = event.getItem().func_92059_d();
        if (isBlockedItem(itemStack, event.getEntityPlayer())) {
            event.getEntityPlayer().func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Das Item ist blockiert!"));
            event.setCanceled(true);

            // Entferne das Item aus dem Inventar des Spielers
            for (int i = 0; i < event.getEntityPlayer().field_71071_by.func_70302_i_(); i++) {
                // Each non-empty slot is run through isBlockedItem again, which reopens the list
                // file once per slot. The empty check spares those reads for vacant slots.
                if (!event.getEntityPlayer().field_71071_by.func_70301_a(i).func_190926_b() &&
                        isBlockedItem(event.getEntityPlayer().field_71071_by.func_70301_a(i), event.getEntityPlayer())) {
                    // Overwriting with the empty stack deletes every blocked stack the player
                    // holds, not only the one that triggered the event.
                    event.getEntityPlayer().field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerRightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack itemStack = event.getItemStack();
        if (isBlockedItem(itemStack, event.getEntityPlayer())) {
            event.getEntityPlayer().func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Das Item ist blockiert!"));
            event.setCanceled(true);

            // Entferne das Item aus dem Inventar des Spielers
            for (int i = 0; i < event.getEntityPlayer().field_71071_by.func_70302_i_(); i++) {
                if (!event.getEntityPlayer().field_71071_by.func_70301_a(i).func_190926_b() &&
                        isBlockedItem(event.getEntityPlayer().field_71071_by.func_70301_a(i), event.getEntityPlayer())) {
                    event.getEntityPlayer().field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        ItemStack itemStack = event.getItemStack();
        // A stack whose item is not an ItemBlock passes this handler untouched, even if it is
        // listed.
        if (itemStack.func_77973_b() instanceof ItemBlock && isBlockedItem(itemStack, event.getEntityPlayer())) {
            event.getEntityPlayer().func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Das Item ist blockiert!"));
            event.setCanceled(true);

            // Entferne das Item aus dem Inventar des Spielers
            for (int i = 0; i < event.getEntityPlayer().field_71071_by.func_70302_i_(); i++) {
                if (!event.getEntityPlayer().field_71071_by.func_70301_a(i).func_190926_b() &&
                        isBlockedItem(event.getEntityPlayer().field_71071_by.func_70301_a(i), event.getEntityPlayer())) {
                    event.getEntityPlayer().field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onItemToss(ItemTossEvent event) {
        ItemStack itemStack = event.getEntityItem().func_92059_d();
        if (isBlockedItem(itemStack, event.getPlayer())) {
            event.getPlayer().func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Das Item ist blockiert!"));
            event.setCanceled(true);

            // Entferne das Item aus dem Inventar des Spielers
            for (int i = 0; i < event.getPlayer().field_71071_by.func_70302_i_(); i++) {
                if (!event.getPlayer().field_71071_by.func_70301_a(i).func_190926_b() &&
                        isBlockedItem(event.getPlayer().field_71071_by.func_70301_a(i), event.getPlayer())) {
                    event.getPlayer().field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
                }
            }
        }
    }

    /**
     * Each line is "<registry name>" or "<registry name>{name1;name2}". With
     * "minecraft:tnt{Alex;Steve}", tnt is blocked for everyone except Alex, Steve (trimmed,
     * case-insensitive) and members of any team. Only the first line naming the item counts. A
     * missing or unreadable file prints a stack trace and yields false, so nothing is blocked.
     */
    private static boolean isBlockedItem(ItemStack item, EntityPlayer player) {
        File file = new File("blockeditems.txt");
        try {
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String line;
            
            while ((line = reader.readLine()) != null) {
                // The registry name ends up in parts[0]. A bare "minecraft:tnt{" still gives
                // length 1, since split drops the trailing empty string, and so blocks the item
                // for everyone.
                String[] parts = line.trim().split("\\{");
                String registerName = parts[0];
                if (registerName.equals(item.func_77973_b().getRegistryName().toString())) {
                    // Keine Whitelist -> Blockiere für alle
                    if (parts.length == 1) {
                        reader.close();
                        return true;
                    }
                    
                    // Whiteliste vorhanden, prüfe, ob Spieler in der Liste steht
                    String[] whitelistNames = parts[1].startsWith("}") ? new String[0] : parts[1].split("}")[0].split(";");
                    
                    // Keine Spieler in der Whiteliste
                    if (whitelistNames.length == 0) {
                        reader.close();
                        return true;
                    }
                    
                    // Spieler befindet sich in der Whiteliste
                    for (String whitelistName : whitelistNames) {
                        if (whitelistName.trim().equalsIgnoreCase(player.func_70005_c_())) {
                            reader.close();
                            return false;
                        }
                    }
                    
                    // Prüfe, ob Spieler in einem Team ist
                    if (isPlayerInTeam(player)) {
                        reader.close();
                        return false;
                    }
                    
                    reader.close();
                    return true;
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Treats each entry directly under config/minewache/mw-teams/ as a team file with one name per
     * line. Names are compared trimmed and case-insensitively, and the first hit returns true. A
     * missing directory yields false; an unreadable entry is skipped after printing its stack
     * trace.
     */
    private static boolean isPlayerInTeam(EntityPlayer player) {
        File teamDirectory = new File("config/minewache/mw-teams/");
        File[] teamFiles = teamDirectory.listFiles();
        if (teamFiles != null) {
            for (File teamFile : teamFiles) {
                try {
                    BufferedReader reader = new BufferedReader(new FileReader(teamFile));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.trim().equalsIgnoreCase(player.func_70005_c_())) {
                            reader.close();
                            return true;
                        }
                    }
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private static boolean isPlayerOp(EntityPlayer player) {
        if (player instanceof EntityPlayerMP) {
            MinecraftServer server = player.func_184102_h();
            if (server != null) {
                return server.func_184103_al().func_152603_m().func_152683_b(player.func_146103_bH()) != null;
            }
        }
        return false;
    }
}
