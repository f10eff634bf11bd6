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

/**
 * Re-applies the most recent redo entry and records the overwritten blocks, so that undo can
 * reverse it again.
 */
@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandMwredo extends ElementsSarosNewBlocksModMod.ModElement {

    public CommandMwredo(ElementsSarosNewBlocksModMod instance) {
        super(instance, 328);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandlerRedo());
    }

    public static class CommandHandlerRedo extends CommandBase {

        @Override
        public String func_71517_b() {
            return "mwredo";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/mwredo";
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            EntityPlayerMP player;
            try {
                player = func_71521_c(sender);
            } catch (PlayerNotFoundException e) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.error + "Spieler nicht gefunden."));
                return;
            }
            // The undo/redo history is a single global history on UndoRedoHandler, shared by all
            // players and worlds. Each block is put back in the dimension it was recorded in.
            if (UndoRedoHandler.canRedo()) {
                List<UndoRedoHandler.BlockStatePos> blocksToRestore = UndoRedoHandler.popFromRedo();
                List<UndoRedoHandler.BlockStatePos> undoBlocks = new ArrayList<>();
                for (UndoRedoHandler.BlockStatePos blockStatePos : blocksToRestore) {
                    World world = server.func_71218_a(blockStatePos.getDimension());
                    BlockPos pos = blockStatePos.getPos();
                    IBlockState currentState = world.func_180495_p(pos);
                    // Captures the current state before overwriting it. The pushed undo entry then
                    // restores exactly what this redo replaces, including tile entity data.
                    NBTTagCompound currentNbt = getTileEntityNbt(world, pos); // Store current NBT data for undo
                    undoBlocks.add(new UndoRedoHandler.BlockStatePos(blockStatePos.getDimension(), pos, currentState, currentNbt));

                    // Sets the block first, so that a tile entity exists at this position before
                    // its NBT is written.
                    world.func_175656_a(pos, blockStatePos.getState());

                    // A null NBT means the saved block had no tile entity, so only the block state
                    // is restored.
                    if (blockStatePos.getNbt() != null) {
                        setTileEntityNbt(world, pos, blockStatePos.getNbt()); // Set NBT data
                    }
                }

                UndoRedoHandler.undoStack.push(undoBlocks);
                player.func_145747_a(new TextComponentString(Dateiverwaltung.standard + "Wiederhergestellt."));
            } else {
                player.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Nichts zum Wiederherstellen."));
            }
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos targetPos) {
            return Collections.emptyList(); // Keine Tab-Completion für den redo-Befehl
        }

        // Method to get NBT data from a block at a given position (assuming it has NBT data)
        private NBTTagCompound getTileEntityNbt(World world, BlockPos pos) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity != null) {
                NBTTagCompound nbt = new NBTTagCompound();
                tileEntity.func_189515_b(nbt);
                return nbt;
            }
            return null; // Return null if the block has no tile entity
        }

        // Method to set NBT data for a block at a given position
        private void setTileEntityNbt(World world, BlockPos pos, NBTTagCompound nbt) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity != null) {
                tileEntity.func_145839_a(nbt); // Set NBT data on the tile entity
                tileEntity.func_70296_d(); // Mark the tile entity as dirty to ensure changes are saved
            }
        }
    }
}
