// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerInteractionManager (declares only what the mod calls); not the game's code.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

public class PlayerInteractionManager {
	/** player */
	public EntityPlayerMP field_73090_b;
	/**
	 * Starts as survival here; the game's field starts as NOT_SET.
	 */
	private GameType gameType = GameType.SURVIVAL;

	/** getGameType */
	public GameType func_73081_b() {
		return gameType;
	}

	/** tryHarvestBlock: Forge's break event, then the block becomes air unless the event was cancelled (nothing drops) */
	public boolean func_180237_b(BlockPos pos) {
		World world = field_73090_b.field_70170_p;
		if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, field_73090_b)))
			return false;
		return world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
	}

	/** processRightClick: a right click with an item in the air: Forge's event, then the item's onItemRightClick */
	public EnumActionResult func_187250_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand) {
		// Unlike the game, an item on cooldown is not refused here.
		if (gameType == GameType.SPECTATOR || stack.func_190926_b() || MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand)))
			return EnumActionResult.PASS;
		int count = stack.func_190916_E();
		ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(world, player, hand);
		ItemStack after = result.func_188398_b();
		if (after != stack || after.func_190916_E() != count)
			player.func_184611_a(hand, after.func_190926_b() ? ItemStack.field_190927_a : after);
		return result.func_188397_a();
	}

	/** processRightClickBlock: Forge's event, then the held item's onItemUse (the block's own use is not rebuilt); creative keeps the count */
	public EnumActionResult func_187251_a(EntityPlayer player, World world, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if (gameType == GameType.SPECTATOR || MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos, facing)) || stack.func_190926_b())
			return EnumActionResult.PASS;
		int count = stack.func_190916_E();
		EnumActionResult result = stack.func_77973_b().func_180614_a(player, world, pos, hand, facing, hitX, hitY, hitZ);
		if (gameType == GameType.CREATIVE)
			stack.func_190920_e(count);
		return result;
	}

	/** setGameType: the abilities follow the mode, as in the game */
	public void func_73076_a(GameType type) {
		// Unlike the game, this neither sets the edit ability nor sends the abilities to the
		// client.
		this.gameType = type;
		boolean creative = type == GameType.CREATIVE, spectator = type == GameType.SPECTATOR;
		field_73090_b.field_71075_bZ.field_75101_c = creative || spectator;
		field_73090_b.field_71075_bZ.field_75102_a = creative || spectator;
		field_73090_b.field_71075_bZ.field_75098_d = creative;
		if (!creative && !spectator)
			field_73090_b.field_71075_bZ.field_75100_b = false;
		if (spectator)
			field_73090_b.field_71075_bZ.field_75100_b = true;
	}
}
