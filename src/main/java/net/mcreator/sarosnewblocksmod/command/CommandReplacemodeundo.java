/*
 * Registers /replacemodeundo, which restores the blocks recorded in the newest entry of a
 * per-player undo stack. That stack is the replaceUndo list of compounds inside PlayerPersisted in
 * the player's entity data; each compound maps "x,y,z" keys to block registry names. The newest
 * entry is applied to the player's world and then removed, so each call steps back by one entry.
 * Senders that are not players get no reply.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandReplacemodeundo extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandReplacemodeundo(ElementsSarosNewBlocksModMod instance) {
        super(instance, 279);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler implements ICommand {

        @Override
        public int compareTo(ICommand command) {
            return this.func_71517_b().compareTo(command.func_71517_b());
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            // The permission check passes for every sender.
            return true;
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
            return new ArrayList<>();
        }

        @Override
        public boolean func_82358_a(String[] args, int index) {
            return false;
        }

        @Override
        public String func_71517_b() {
            return "replacemodeundo";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return new TextComponentTranslation("command.replacemodeundo.usage").func_150260_c();
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            if (sender instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) sender;
                NBTTagCompound playerData = player.getEntityData();

                // A missing PlayerPersisted compound, a missing replaceUndo key and an empty list
                // all lead to the same no_replacements warning.
                if (playerData.func_74764_b("PlayerPersisted")) {
                    NBTTagCompound persisted = playerData.func_74775_l("PlayerPersisted");

                    if (persisted.func_74764_b("replaceUndo")) {
                        // Reads the list as compound entries.
                        NBTTagList undoList = persisted.func_150295_c("replaceUndo", Constants.NBT.TAG_COMPOUND);

                        if (undoList.func_74745_c() > 0) {
                            // The last index holds the newest entry, so undo works last-in,
                            // first-out.
                            NBTTagCompound undoData = undoList.func_150305_b(undoList.func_74745_c() - 1);

                            World world = player.func_130014_f_();
                            // Example: key "10,64,-3" becomes BlockPos(10, 64, -3); a key that
                            // does not split into three integers throws here and stops the loop
                            // before the entry is removed from the list.
                            for (String posKey : undoData.func_150296_c()) {
                                String[] pos = posKey.split(",");
                                BlockPos position = new BlockPos(Integer.parseInt(pos[0]), Integer.parseInt(pos[1]), Integer.parseInt(pos[2]));
                                // Starts from the default state of Blocks.field_150350_a, which is
                                // kept when the stored name equals that block's registry name or
                                // when the lookup below returns null.
                                IBlockState originalState = Blocks.field_150350_a.func_176223_P();

                                String blockName = undoData.func_74779_i(posKey);
                                if (!blockName.equals(Blocks.field_150350_a.getRegistryName().toString())) {
                                    Block block = Block.func_149684_b(blockName);
                                    if (block != null) {
                                        // Only the block's default state is placed, so block
                                        // properties that were not part of the default state are
                                        // not restored.
                                        originalState = block.func_176223_P();
                                    }
                                }
                                world.func_175656_a(position, originalState);
                            }

                            // The entry is removed only after all of its positions have been
                            // placed.
                            undoList.func_74744_a(undoList.func_74745_c() - 1);
                            // Stores the shortened list back under replaceUndo.
                            persisted.func_74782_a("replaceUndo", undoList);

                            LangNetworkHandler.sendTranslationMessage(player, "command.replacemodeundo.success", Dateiverwaltung.standard);
                        } else {
                            LangNetworkHandler.sendTranslationMessage(player, "command.replacemodeundo.no_replacements", Dateiverwaltung.warning);
                        }
                    } else {
                        LangNetworkHandler.sendTranslationMessage(player, "command.replacemodeundo.no_replacements", Dateiverwaltung.warning);
                    }
                } else {
                    LangNetworkHandler.sendTranslationMessage(player, "command.replacemodeundo.no_replacements", Dateiverwaltung.warning);
                }
            }
        }
    }
}
