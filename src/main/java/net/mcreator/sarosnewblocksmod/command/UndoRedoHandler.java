/*
 * Keeps two shared static stacks of block snapshots for undo and redo, where each entry is a list
 * of BlockStatePos records for one step. Recording a new step through pushToUndo empties the redo
 * stack, while pushToRedo leaves the undo stack alone, so callers move entries between the stacks
 * themselves.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class UndoRedoHandler {
   public static Stack<List<BlockStatePos>> undoStack = new Stack();
   public static Stack<List<BlockStatePos>> redoStack = new Stack();

   public static void pushToUndo(List<BlockStatePos> states) {
      undoStack.push(states);
      // A new step makes older redo entries unreachable, so they are dropped.
      redoStack.clear();
   }

   public static List<BlockStatePos> popFromUndo() {
      // An empty stack yields a new empty list instead of an exception. Since a pushed list can
      // also be empty, canUndo is the way to tell the two apart.
      return !undoStack.isEmpty()?undoStack.pop():new ArrayList<>();
   }

   public static void pushToRedo(List<BlockStatePos> states) {
      redoStack.push(states);
   }

   public static List<BlockStatePos> popFromRedo() {
      return !redoStack.isEmpty()?redoStack.pop():new ArrayList<>();
   }

   public static boolean canUndo() {
      return !undoStack.isEmpty();
   }

   public static boolean canRedo() {
      return !redoStack.isEmpty();
   }

   /**
    * Immutable record of one block: its dimension number, position, block state and NBT compound,
    * stored exactly as given to the constructor.
    */
   public static class BlockStatePos {
      private final int dimension;
      private final BlockPos pos;
      private final IBlockState state;
      private final NBTTagCompound nbt;

      public BlockStatePos(int dimension, BlockPos pos, IBlockState state, NBTTagCompound nbt) {
         this.dimension = dimension;
         this.pos = pos;
         this.state = state;
         this.nbt = nbt;
      }

      public int getDimension() {
         return this.dimension;
      }

      public BlockPos getPos() {
         return this.pos;
      }

      public IBlockState getState() {
         return this.state;
      }

      public NBTTagCompound getNbt() {
         return this.nbt;
      }
   }
}
