// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.MathHelper (declares only what the mod calls); not the game's code.
package net.minecraft.util.math;

public class MathHelper {
	/** sqrt */
	public static float func_76133_a(double value) {
		return (float) Math.sqrt(value);
	}

	/** atan2 */
	public static double func_181159_b(double y, double x) {
		// The game's atan2 is a table-based approximation; this one returns the exact Math.atan2.
		return Math.atan2(y, x);
	}
}
