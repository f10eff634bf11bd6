// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.Vec3i (declares only what the mod calls); not the game's code.
package net.minecraft.util.math;

/**
 * Immutable integer coordinates whose equals and hashCode use only x, y and z.
 */
public class Vec3i {
	private final int x;
	private final int y;
	private final int z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int func_177958_n() {
		return this.x;
	}

	public int func_177956_o() {
		return this.y;
	}

	public int func_177952_p() {
		return this.z;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Vec3i)) {
			return false;
		}
		Vec3i v = (Vec3i) other;
		return this.x == v.x && this.y == v.y && this.z == v.z;
	}

	@Override
	public int hashCode() {
		return (this.y + this.z * 31) * 31 + this.x;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
	}
}
