/*
 * Registers the /mwundo server command, which reverts the most recent change list stored in the
 * UndoRedoHandler history. Each recorded entry carries its own dimension, so the handler looks up
 * that world on the server. It snapshots what is there now into a redo list, then restores the
 * recorded state and tile entity data. The redo list is pushed once every entry has been
 * processed. The history is not tied to a player, since no player is passed to any UndoRedoHandler
 * call.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandMwundo extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandMwundo(ElementsSarosNewBlocksModMod instance) {
        super(instance, 327);
    }

    @Override
    public void serverLoad(net.minecraftforge.fml.common.event.FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandlerUndo());
    }

    public static class CommandHandlerUndo extends CommandBase {
        @Override
        public String func_71517_b() {
            return "mwundo";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/mwundo";
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            EntityPlayerMP player;
            try {
                // A sender that is not a player gets a chat error instead of an exception, and the
                // command stops.
                player = func_71521_c(sender);
            } catch (PlayerNotFoundException e) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.error + "Spieler nicht gefunden."));
                return;
            }
            // Checked first, so an empty history produces a warning rather than a pop.
            if (UndoRedoHandler.canUndo()) {
                List<UndoRedoHandler.BlockStatePos> lastChanges = UndoRedoHandler.popFromUndo();
                List<UndoRedoHandler.BlockStatePos> currentBlocks = new ArrayList<>();
                for (UndoRedoHandler.BlockStatePos statePos : lastChanges) {
                    // Each entry names its dimension, so one undo list can span worlds. The world
                    // comes from the server, not from the player's current world.
                    World world = server.func_71218_a(statePos.getDimension());
                    BlockPos pos = statePos.getPos();
                    IBlockState currentState = world.func_180495_p(pos);
                    NBTTagCompound currentNbt = getTileEntityNbt(world, pos);
                    // The current state is recorded before it is overwritten, which is what a
                    // later redo replays.
                    currentBlocks.add(new UndoRedoHandler.BlockStatePos(statePos.getDimension(), pos, currentState, currentNbt));
                    // Unlike set and replace, this uses the world's default update flags, so
                    // neighbouring blocks are notified too.
                    world.func_175656_a(pos, statePos.getState());
                    // Only entries recorded with tile entity data reload it. This happens after
                    // the block is restored, so a tile entity can be present to receive the tag.
                    if (statePos.getNbt() != null) {
                        setTileEntityNbt(world, pos, statePos.getNbt());
                    }
                }
                // Pushed even when the popped list was empty.
                UndoRedoHandler.pushToRedo(currentBlocks);
                player.func_145747_a(new TextComponentString(Dateiverwaltung.standard + "Rückgängig gemacht."));
            } else {
                player.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Nichts zum Rückgängig machen."));
            }
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // The command takes no arguments, so no completions are offered.
            return Collections.emptyList();
        }

        private NBTTagCompound getTileEntityNbt(World world, BlockPos pos) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity != null) {
                NBTTagCompound nbt = new NBTTagCompound();
                tileEntity.func_189515_b(nbt);
                return nbt;
            }
            return null;
        }

        private void setTileEntityNbt(World world, BlockPos pos, NBTTagCompound nbt) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity != null) {
                tileEntity.func_145839_a(nbt);
                tileEntity.func_70296_d();
            }
        }
    }
}
