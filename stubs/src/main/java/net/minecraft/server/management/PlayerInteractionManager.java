// Stand-in for Minecraft 1.12.2's net.minecraft.server.management.PlayerInteractionManager (declares only what the mod calls); not the game's code.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.GameType;

public class PlayerInteractionManager {
	/** player */
	public EntityPlayerMP field_73090_b;
	private GameType gameType = GameType.SURVIVAL;

	/** getGameType */
	public GameType func_73081_b() {
		return gameType;
	}

	/** setGameType: the abilities follow the mode, as in the game */
	public void func_73076_a(GameType type) {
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
