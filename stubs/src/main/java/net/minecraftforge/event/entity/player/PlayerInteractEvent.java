// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.player.PlayerInteractEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class PlayerInteractEvent extends PlayerEvent {
	private final EnumHand hand;
	private final BlockPos pos;

	/** The face is not kept: the mod never asks for it. */
	protected PlayerInteractEvent(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
		super(player);
		this.hand = hand;
		this.pos = pos;
	}

	/** The stack in the hand that clicks. */
	public ItemStack getItemStack() {
		return getEntityPlayer().func_184586_b(hand);
	}

	public EnumHand getHand() {
		return hand;
	}

	public BlockPos getPos() {
		return pos;
	}

	public World getWorld() {
		return getEntityPlayer().field_70170_p;
	}

	public static class EntityInteract extends PlayerInteractEvent {
		private final Entity target;

		public EntityInteract(EntityPlayer player, EnumHand hand, Entity target) {
			super(player, hand, target.func_180425_c(), null);
			this.target = target;
		}

		public Entity getTarget() {
			return target;
		}
	}

	/** Fired when a player starts hitting a block (always with the main hand). */
	public static class LeftClickBlock extends PlayerInteractEvent {
		public LeftClickBlock(EntityPlayer player, BlockPos pos, EnumFacing face) {
			super(player, EnumHand.MAIN_HAND, pos, face);
		}
	}

	public static class RightClickBlock extends PlayerInteractEvent {
		public RightClickBlock(EntityPlayer player, EnumHand hand, BlockPos pos, EnumFacing face) {
			super(player, hand, pos, face);
		}
	}

	/** Fired when a player right-clicks with an item in the air; the position is the player's. */
	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(EntityPlayer player, EnumHand hand) {
			super(player, hand, player.func_180425_c(), null);
		}
	}
}
