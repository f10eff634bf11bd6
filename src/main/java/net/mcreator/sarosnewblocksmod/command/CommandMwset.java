/*
 * Registers the /mwset server command, which fills the player's whole two-corner selection with
 * one block state. That state comes either from a block name or from the block item held in the
 * main hand. The handler reads the corners from the player's entity data, resolves the state, and
 * passes it to setBlocks. setBlocks snapshots every position in the box to the UndoRedoHandler
 * undo history before writing. Tab completion offers "hand" followed by every registered block
 * name for the single argument.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandMwset extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandMwset(ElementsSarosNewBlocksModMod instance) {
        super(instance, 326);
    }

    @Override
    public void serverLoad(net.minecraftforge.fml.common.event.FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {
        @Override
        public String func_71517_b() {
            return "mwset";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/mwset <block|hand>";
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
            // Exactly one argument is accepted: a block name or the word hand.
            if (args.length != 1) {
                throw new CommandException("Ungültige Argumente");
            }

            EntityPlayerMP player = func_71521_c(sender);
            NBTTagCompound nbt = player.getEntityData();

            if (nbt.func_74764_b("selectionPos1") && nbt.func_74764_b("selectionPos2")) {
                BlockPos pos1 = nbtToPos(nbt.func_74775_l("selectionPos1"));
                BlockPos pos2 = nbtToPos(nbt.func_74775_l("selectionPos2"));
                World world = player.func_130014_f_();

                IBlockState blockState;

                // "hand" is matched exactly and case-sensitively, so "Hand" falls through to the
                // block-name lookup.
                if (args[0].equals("hand")) {
                    ItemStack itemStack = player.func_184614_ca();
                    // An empty hand or a held item that is not a block item is rejected before the
                    // cast below.
                    if (itemStack.func_190926_b() || !(itemStack.func_77973_b() instanceof ItemBlock)) {
                        throw new CommandException("Ungültiger Block in der Hand");
                    }
                    ItemBlock itemBlock = (ItemBlock) itemStack.func_77973_b();
                    // The held item's metadata selects the state, so a held item variant places
                    // the matching block variant rather than the default state.
                    blockState = itemBlock.func_179223_d().func_176203_a(itemStack.func_77960_j());
                } else {
                    Block block = Block.func_149684_b(args[0]);
                    if (block == null) {
                        throw new CommandException("Ungültiger Blockname");
                    }
                    // A block given by name always yields its default state, so variants cannot be
                    // chosen this way.
                    blockState = block.func_176223_P();
                }

                setBlocks(world, pos1, pos2, blockState);
                player.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Blöcke gesetzt."));
            } else {
                throw new CommandException("Positionen nicht gesetzt");
            }
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            if (args.length == 1) {
                List<String> blockNames = new ArrayList<>();
                blockNames.add("hand");
                // "hand" is listed first, ahead of the full registry walk that runs on every
                // completion request.
                for (Block block : Block.field_149771_c) {
                    blockNames.add(block.getRegistryName().toString());
                }
                return func_175762_a(args, blockNames);
            }
            return Collections.emptyList();
        }

        private BlockPos nbtToPos(NBTTagCompound nbt) {
            return new BlockPos(nbt.func_74762_e("x"), nbt.func_74762_e("y"), nbt.func_74762_e("z"));
        }

        /**
         * Unlike the replace command, this records and overwrites every position in the inclusive
         * box, including air. Example: corners (10,60,10) and (8,60,12) give x 8..10, y 60 and z
         * 10..12, so 3×1×3 = 9 entries in each list.
         */
        private void setBlocks(World world, BlockPos pos1, BlockPos pos2, IBlockState state) {
            List<UndoRedoHandler.BlockStatePos> currentBlocks = new ArrayList<>();
            List<UndoRedoHandler.BlockStatePos> newBlocks = new ArrayList<>();

            int minX = Math.min(pos1.func_177958_n(), pos2.func_177958_n());
            int minY = Math.min(pos1.func_177956_o(), pos2.func_177956_o());
            int minZ = Math.min(pos1.func_177952_p(), pos2.func_177952_p());
            int maxX = Math.max(pos1.func_177958_n(), pos2.func_177958_n());
            int maxY = Math.max(pos1.func_177956_o(), pos2.func_177956_o());
            int maxZ = Math.max(pos1.func_177952_p(), pos2.func_177952_p());

            for (int x = minX; x <= maxX; x++) {
                for (int y = minY; y <= maxY; y++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        BlockPos currentPos = new BlockPos(x, y, z);
                        IBlockState currentState = world.func_180495_p(currentPos);
                        // Captured before any write, so undo can restore tile entity contents such
                        // as inventories.
                        NBTTagCompound currentNbt = getTileEntityNbt(world, currentPos);
                        currentBlocks.add(new UndoRedoHandler.BlockStatePos(world.field_73011_w.getDimension(), currentPos, currentState, currentNbt));
                        newBlocks.add(new UndoRedoHandler.BlockStatePos(world.field_73011_w.getDimension(), currentPos, state, null));
                    }
                }
            }

            // Pushed before writing, so the undo entry holds the pre-change blocks.
            UndoRedoHandler.pushToUndo(currentBlocks);

            for (UndoRedoHandler.BlockStatePos statePos : newBlocks) {
                IBlockState finalState = statePos.getState();
                // Each property of the chosen state is read and written back through
                // applyProperty, producing the state that is placed.
                for (IProperty<?> property : finalState.func_177228_b().keySet()) {
                    Comparable<?> currentValue = finalState.func_177229_b(property);
                    finalState = applyProperty(finalState, property, currentValue);
                }
                // Flag 2 sends the change to clients without neighbour updates.
                world.func_180501_a(statePos.getPos(), finalState, 2);
                if (statePos.getNbt() != null) {
                    setTileEntityNbt(world, statePos.getPos(), statePos.getNbt());
                }
            }
        }

        /**
         * The value arrives as a wildcard Comparable. Casting it through the property's value
         * class produces the T that func_177226_a needs, and Class.cast throws ClassCastException
         * if the types do not match.
         */
        private <T extends Comparable<T>, V extends T> IBlockState applyProperty(IBlockState state, IProperty<T> property, Comparable<?> value) {
            return state.func_177226_a(property, property.func_177699_b().cast(value));
        }

        /**
         * Returns a new tag written by the tile entity, or null when the position has none.
         */
        private NBTTagCompound getTileEntityNbt(World world, BlockPos pos) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity != null) {
                NBTTagCompound nbt = new NBTTagCompound();
                tileEntity.func_189515_b(nbt);
                return nbt;
            }
            return null;
        }

        /**
         * Loads the tag only if a tile entity exists there, then marks it dirty so the change is
         * saved.
         */
        private void setTileEntityNbt(World world, BlockPos pos, NBTTagCompound nbt) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity != null) {
                tileEntity.func_145839_a(nbt);
                tileEntity.func_70296_d();
            }
        }
    }
}
