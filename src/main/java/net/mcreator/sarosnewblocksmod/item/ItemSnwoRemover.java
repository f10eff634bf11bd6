/*
 * Defines a held tool that, on right-click, replaces one kind of block with another in a square
 * around the targeted block, and can undo its recent changes. The tool's mode (a row of MODES) and
 * its radius live in the item stack's NBT compound. On the client, scrolling while one of two keys
 * is held sends a ScrollMessage to the server, and its handler changes the mode or the radius
 * there. updateBlocks records each replaced block as a history step in the same compound, and
 * undoUpdate restores the newest step. Both run only on the server side of the right-click.
 */
package net.mcreator.sarosnewblocksmod.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.creativetab.TabSarosNewBlocksMod;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsSarosNewBlocksModMod.ModElement.Tag
@Mod.EventBusSubscriber
public class ItemSnwoRemover extends ElementsSarosNewBlocksModMod.ModElement {

    /**
     * The registry fills this field through the holder once the item named in ItemCustom is
     * registered. Until then it is null. Every held-item check in this class compares against it.
     */
    @GameRegistry.ObjectHolder("saros_new_blocks_mod:snow_remover")
    public static final Item block = null;

    private static final String MODE_KEY = "Mode";
    private static final String HISTORY_KEY = "History";
    private static final String RADIUS_KEY = "Radius";
    /**
     * Must equal the number of rows in MODES. changeMode wraps the stored index by this value, and
     * the tooltip and right-click index MODES with the stored value without a bounds check.
     */
    private static final int MAX_MODES = 4;
    /**
     * Number of history steps kept in the compound; a sixth step pushes out the oldest.
     */
    private static final int MAX_HISTORY = 5;
    /**
     * Each row is a pair of block registry names: the block to find, then the block to put in its
     * place. The stored mode is the row index.
     */
    private static final String[][] MODES = {
            {"minecraft:snow_layer", "minecraft:air"},
            {"minecraft:snow", "minecraft:air"},
            {"minecraft:ice", "minecraft:water"},
            {"furenikusroads:road_snow", "minecraft:air"}
    };

    public ItemSnwoRemover(ElementsSarosNewBlocksModMod instance) {
        super(instance, 474);
        MinecraftForge.EVENT_BUS.register((Object) this);
    }

    @Override
    public void initElements() {
        this.elements.items.add((Supplier<Item>) () -> new ItemCustom());
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // The handler is registered for the server side and paired with this item's own message
        // subclass, so scroll packets from this tool reach this handler.
        this.elements.addNetworkMessage(ScrollMessageHandler.class, ScrollMessage.class, Side.SERVER);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("saros_new_blocks_mod:snow_remover", "inventory"));
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onMouseEvent(MouseEvent event) {
        // The first key binding is checked first, so if both keys are held the wheel changes the
        // mode and the radius stays as it is.
        if (Minecraft.func_71410_x().field_71474_y.field_74311_E.func_151470_d()) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            ItemStack heldItem = player.func_184614_ca();
            if (heldItem != null && heldItem.func_77973_b() == block && event.getDwheel() != 0) {
                // A positive wheel delta (scrolling up) steps the mode forward or grows the
                // radius; scrolling down does the reverse.
                ElementsSarosNewBlocksModMod.PACKET_HANDLER.sendToServer(new ScrollMessage(false, event.getDwheel() > 0));
                // Cancelling keeps this wheel movement from reaching the game's own scroll
                // handling while the tool is held.
                event.setCanceled(true);
            }
        } else if (Minecraft.func_71410_x().field_71474_y.field_151444_V.func_151470_d()) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            ItemStack heldItem = player.func_184614_ca();
            if (heldItem != null && heldItem.func_77973_b() == block && event.getDwheel() != 0) {
                ElementsSarosNewBlocksModMod.PACKET_HANDLER.sendToServer(new ScrollMessage(true, event.getDwheel() > 0));
                event.setCanceled(true);
            }
        }
    }

    // The road updater's message under a class of its own, so it reaches this item's handler
    public static class ScrollMessage extends ItemRoadUpdater.ScrollMessage {
        public ScrollMessage() {
        }

        public ScrollMessage(boolean radius, boolean forward) {
            super(radius, forward);
        }
    }

    // The wheel turns on the client; the tool's data is changed in the server's stack, which the client gets back
    public static class ScrollMessageHandler implements IMessageHandler<ScrollMessage, IMessage> {
        @Override
        public IMessage onMessage(ScrollMessage message, MessageContext context) {
            EntityPlayerMP player = context.getServerHandler().field_147369_b;
            // The change runs in a task handed to the player's server world, not directly in the
            // network handler.
            player.func_71121_q().func_152344_a(() -> {
                ItemStack heldItem = player.func_184614_ca();
                // The held item is checked again here because the player may have switched items
                // after the client sent the packet.
                if (heldItem.func_77973_b() == block) {
                    if (message.radius)
                        changeRadius(heldItem, message.forward, player);
                    else
                        changeMode(heldItem, message.forward, player);
                }
            });
            // No reply packet is sent. The changed stack reaches the client through the server's
            // own inventory sync.
            return null;
        }
    }

    private static void changeMode(ItemStack stack, boolean forward, EntityPlayer player) {
        // A fresh compound is attached when the stack has none, so the read and write below always
        // have a compound to use.
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        NBTTagCompound nbt = stack.func_77978_p();
        int mode = nbt.func_74762_e(MODE_KEY);

        // Adding MAX_MODES before the modulo keeps the result non-negative. For example, stepping
        // back from 0 gives (0 - 1 + 4) % 4 = 3, and stepping forward from 3 gives (3 + 1 + 4) % 4
        // = 0.
        mode = (mode + (forward ? 1 : -1) + MAX_MODES) % MAX_MODES;

        nbt.func_74768_a(MODE_KEY, mode);
        stack.func_77982_d(nbt);

        player.func_146105_b(new TextComponentString(Dateiverwaltung.sucess + "Modus: " + mode), true);
        player.field_71071_by.func_70296_d();
    }

    private static void changeRadius(ItemStack stack, boolean increase, EntityPlayer player) {
        if (!stack.func_77942_o()) {
            stack.func_77982_d(new NBTTagCompound());
        }
        NBTTagCompound nbt = stack.func_77978_p();
        int radius = nbt.func_74762_e(RADIUS_KEY);

        // Shrinking from 1 gives max(1, 0) = 1, so this method never stores a radius below 1.
        radius = Math.max(1, radius + (increase ? 1 : -1)); // Mindestradius ist 1

        nbt.func_74768_a(RADIUS_KEY, radius);
        stack.func_77982_d(nbt);

        player.func_146105_b(new TextComponentString(Dateiverwaltung.sucess + "Radius: " + radius), true);
        System.out.println("Neuer Radius: " + radius); // Debug-Nachricht
        player.field_71071_by.func_70296_d();
    }

    private static void updateBlocks(World world, BlockPos pos, Block fromBlock, Block toBlock, int fromMeta, ItemStack stack) {
        // A stack with no compound changes nothing and records nothing.
        if (!stack.func_77942_o()) {
            return;
        }

        List<String> stepHistory = new ArrayList<>();

        int radius = stack.func_77978_p().func_74762_e(RADIUS_KEY);
        System.out.println("Aktualisierungsradius: " + radius); // Debug-Nachricht

        // Only the horizontal square at the clicked block's height is visited. For example, radius
        // 2 covers x and z from -2 to 2, which is 25 positions.
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                BlockPos newPos = pos.func_177982_a(x, 0, z); // X und Z ändern, Y bleibt konstant
                IBlockState state = world.func_180495_p(newPos);
                // A block is replaced only if it matches both fromBlock and the clicked block's
                // meta. Same-type blocks with another meta are left alone.
                if (state.func_177230_c() == fromBlock && fromBlock.func_176201_c(state) == fromMeta) {
                    // Each entry has the form "x,y,z,registryName,meta" and holds the state from
                    // before the change, which undoUpdate reads back field by field.
                    stepHistory.add(newPos.func_177958_n() + "," + newPos.func_177956_o() + "," + newPos.func_177952_p() + "," +
                            Block.field_149771_c.func_177774_c(state.func_177230_c()) + "," + state.func_177230_c().func_176201_c(state));
                    // The new block gets the old meta value, so the meta carries across from the
                    // old block to the new one.
                    world.func_175656_a(newPos, toBlock.func_176203_a(fromMeta));
                }
            }
        }

        // Only a swing that changed at least one block adds a step, so undo never pops an empty
        // step.
        if (!stepHistory.isEmpty()) {
            if (!stack.func_77942_o()) {
                stack.func_77982_d(new NBTTagCompound());
            }
            NBTTagCompound nbt = stack.func_77978_p();
            List<String> history = getHistory(nbt);

            // The newest step goes to index 0. Keeping the first MAX_HISTORY entries therefore
            // drops the oldest ones: a sixth step leaves steps 6 to 2.
            history.add(0, String.join(";", stepHistory));
            if (history.size() > MAX_HISTORY) {
                history = history.subList(0, MAX_HISTORY);
            }

            // Blocks within a step are joined by ';' and steps by '|'. getHistory and undoUpdate
            // split on these same characters.
            nbt.func_74778_a(HISTORY_KEY, String.join("|", history));
            stack.func_77982_d(nbt);
        }
    }

    private static List<String> getHistory(NBTTagCompound nbt) {
        List<String> history = new ArrayList<>();
        if (nbt.func_74764_b(HISTORY_KEY)) {
            // The '|' is escaped because split takes a regular expression.
            String[] historyEntries = nbt.func_74779_i(HISTORY_KEY).split("\\|");
            for (String entry : historyEntries) {
                history.add(entry);
            }
        }
        return history;
    }

    private static void undoUpdate(World world, ItemStack stack) {
        if (stack.func_77942_o() && stack.func_77978_p().func_74764_b(HISTORY_KEY)) {
            NBTTagCompound nbt = stack.func_77978_p();
            List<String> history = getHistory(nbt);

            if (!history.isEmpty()) {
                // Only the most recent step is removed and restored. Each earlier step stays for
                // later undos.
                String[] stepEntries = history.remove(0).split(";");
                for (String entry : stepEntries) {
                    String[] parts = entry.split(",");
                    // Each entry must have the five comma-separated fields written by
                    // updateBlocks. A malformed number here throws.
                    BlockPos pos = new BlockPos(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
                    Block block = Block.func_149684_b(parts[3]);
                    int meta = Integer.parseInt(parts[4]);
                    // A name that no longer resolves to a block is skipped, and the rest of the
                    // step is still restored.
                    if (block != null) {
                        world.func_175656_a(pos, block.func_176203_a(meta));
                    }
                }

                // The key is removed when the last step is undone, so the guard at the top of this
                // method fails on later calls.
                if (history.isEmpty()) {
                    nbt.func_82580_o(HISTORY_KEY);
                } else {
                    nbt.func_74778_a(HISTORY_KEY, String.join("|", history));
                }
                stack.func_77982_d(nbt);
            }
        }
    }

    /**
     * The registry name set here matches the path in the holder above, which is how the static
     * block field gets this item.
     */
    public static class ItemCustom extends Item {
        public ItemCustom() {
            func_77656_e(0);
            field_77777_bU = 1;
            func_77655_b("snow_remover");
            setRegistryName("snow_remover");
            func_77637_a(TabSarosNewBlocksMod.tab);
        }

        @Override
        public int func_77619_b() {
            return 0;
        }

        @Override
        public int func_77626_a(ItemStack itemstack) {
            return 0;
        }

        @Override
        public float func_150893_a(ItemStack stack, IBlockState state) {
            return 1F;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public boolean func_77636_d(ItemStack itemstack) {
            return true;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
            super.func_77624_a(itemstack, world, list, flag);
            list.add(Dateiverwaltung.standard + "Shift-Scrollen zum Modus wechseln");
            list.add(Dateiverwaltung.standard + "Strg-Scrollen zum Radius ändern");
            list.add(Dateiverwaltung.standard + "Shift-Rechtsklick zum Rückgängigmachen der letzten Änderung");
            list.add(Dateiverwaltung.standard + "Bis zu " + MAX_HISTORY + " Schritte können rückgängig gemacht werden.");
            // A stack with no compound shows only the usage lines, because there is no stored mode
            // or radius to show yet.
            if (itemstack.func_77942_o()) {
                int mode = itemstack.func_77978_p().func_74762_e(MODE_KEY);
                int radius = itemstack.func_77978_p().func_74762_e(RADIUS_KEY);
                // Relies on the stored mode lying within MODES, which changeMode guarantees by
                // wrapping.
                String fromBlockName = MODES[mode][0];
                String toBlockName = MODES[mode][1];
                Block fromBlock = Block.func_149684_b(fromBlockName);
                Block toBlock = Block.func_149684_b(toBlockName);
                if (fromBlock != null && toBlock != null) {
                    list.add(Dateiverwaltung.sucess + "Aktueller Modus: " + mode);
                    list.add(Dateiverwaltung.warning + "Von: " + fromBlockName);
                    list.add(Dateiverwaltung.warning + "Zu: " + toBlockName);
                    list.add(Dateiverwaltung.sucess + "Aktueller Radius: " + radius);
                } else {
                    list.add(Dateiverwaltung.error + "Fehler: Ungültige Blöcke im Modus " + mode);
                }
            }
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
            ItemStack itemstack = player.func_184586_b(hand);
            // Sneaking turns the right-click into an undo on the server. The confirmation is sent
            // even when there was nothing to undo.
            if (player.func_70093_af()) {
                if (!world.field_72995_K) {
                    undoUpdate(world, itemstack);
                    player.func_146105_b(new TextComponentString(Dateiverwaltung.sucess + "Letzte Änderung rückgängig gemacht"), true);
                }
            } else {
                // A tool that has never been scrolled has no compound, so a plain right-click does
                // nothing until the mode or the radius has been changed once.
                if (!world.field_72995_K && itemstack.func_77942_o()) {
                    int mode = itemstack.func_77978_p().func_74762_e(MODE_KEY);
                    int radius = itemstack.func_77978_p().func_74762_e(RADIUS_KEY);
                    String fromBlockName = MODES[mode][0];
                    String toBlockName = MODES[mode][1];
                    Block fromBlock = Block.func_149684_b(fromBlockName);
                    Block toBlock = Block.func_149684_b(toBlockName);

                    if (fromBlock != null && toBlock != null) {
                        RayTraceResult rayTraceResult = this.func_77621_a(world, player, true);
                        if (rayTraceResult != null && rayTraceResult.field_72313_a == RayTraceResult.Type.BLOCK) {
                            BlockPos pos = rayTraceResult.func_178782_a();
                            IBlockState state = world.func_180495_p(pos);
                            // The meta comes from the clicked block even if that block is not
                            // fromBlock. In that case only fromBlock blocks that carry the same
                            // meta value are replaced.
                            int fromMeta = state.func_177230_c().func_176201_c(state);

                            updateBlocks(world, pos, fromBlock, toBlock, fromMeta, itemstack);

                            // The side length is 2r + 1. For example, radius 2 reports "5x5",
                            // which matches the square looped over in updateBlocks.
                            player.func_146105_b(new TextComponentString(Dateiverwaltung.sucess + "Blöcke im " + (radius * 2 + 1) + "x" + (radius * 2 + 1) + " Radius aktualisiert"), true);
                        }
                    } else {
                        player.func_146105_b(new TextComponentString(Dateiverwaltung.error + "Fehler: Ungültige Blöcke im Modus " + mode), true);
                    }
                }
            }
            // SUCCESS is returned on both client and server and whichever branch ran, and the same
            // stack is handed back.
            return new ActionResult<>(EnumActionResult.SUCCESS, itemstack);
        }
    }
}
