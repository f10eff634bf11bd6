// Stand-in for Minecraft 1.12.2's net.minecraft.client.entity.EntityPlayerSP: a player's client-side self; it shares abilities and food with its server player, and takes its position and a copy of its inventory's stacks (as the server sends them) when its client is active. Not the game's code.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
	/** connection */
	public NetHandlerPlayClient field_71174_a;
	private final EntityPlayerMP serverPlayer;

	public EntityPlayerSP(World world, EntityPlayerMP serverPlayer) {
		super(world, serverPlayer.func_146103_bH());
		this.serverPlayer = serverPlayer;
		// A change to abilities or food on either side shows on both; the game keeps them apart
		// and syncs them by packets.
		this.field_71075_bZ = serverPlayer.field_71075_bZ;
		this.field_71100_bB = serverPlayer.func_71024_bL();
		this.field_71174_a = new NetHandlerPlayClient(serverPlayer);
	}

	/** Takes the server player's position, look, state and inventory. */
	public void syncFromServer() {
		for (int i = 0; i < field_71071_by.func_70302_i_(); i++)
			field_71071_by.func_70299_a(i, serverPlayer.field_71071_by.func_70301_a(i).func_77946_l());
		field_71071_by.field_70461_c = serverPlayer.field_71071_by.field_70461_c;
		func_70080_a(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, serverPlayer.field_70177_z, serverPlayer.field_70125_A);
		field_71093_bK = serverPlayer.field_71093_bK;
		field_70181_x = serverPlayer.field_70181_x;
		field_70122_E = serverPlayer.field_70122_E;
		func_70095_a(serverPlayer.func_70093_af());
	}

	/** sendMessage: straight into this client's chat */
	@Override
	public void func_145747_a(ITextComponent component) {
		Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(component);
	}

	/** sendStatusMessage: the action bar line, or the chat */
	@Override
	public void func_146105_b(ITextComponent component, boolean actionBar) {
		if (actionBar)
			System.out.println("[" + func_70005_c_() + "] (action bar) " + TextFormatting.func_110646_a(component.func_150254_d()));
		else
			func_145747_a(component);
	}

	@Override
	public boolean func_175149_v() {
		return serverPlayer.func_175149_v();
	}
}
