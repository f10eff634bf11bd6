// Stand-in for Minecraft 1.12.2's net.minecraft.entity.player.PlayerCapabilities (declares only what the mod calls); not the game's code.
package net.minecraft.entity.player;

public class PlayerCapabilities {
	/** isFlying */
	public boolean field_75100_b;
	/** allowFlying */
	public boolean field_75101_c;
	/** disableDamage */
	public boolean field_75102_a;
	/** isCreativeMode */
	public boolean field_75098_d;
	private float flySpeed = 0.05F;

	/** getFlySpeed */
	public float func_75093_a() {
		return flySpeed;
	}
}
