// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.Vec3d (declares only what the mod calls); not the game's code.
package net.minecraft.util.math;

/**
 * Immutable double vector; the constructor turns negative zero into positive zero, so equals and
 * hashCode, which compare exact bits, see both zeros as one.
 */
public class Vec3d {
	/** ZERO */
	public static final Vec3d field_186680_a = new Vec3d(0.0D, 0.0D, 0.0D);

	/** x */
	public final double field_72450_a;
	/** y */
	public final double field_72448_b;
	/** z */
	public final double field_72449_c;

	public Vec3d(double x, double y, double z) {
		this.field_72450_a = x == -0.0D ? 0.0D : x;
		this.field_72448_b = y == -0.0D ? 0.0D : y;
		this.field_72449_c = z == -0.0D ? 0.0D : z;
	}

	/** add */
	public Vec3d func_178787_e(Vec3d vec) {
		return func_72441_c(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	/** addVector */
	public Vec3d func_72441_c(double x, double y, double z) {
		return new Vec3d(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
	}

	/** scale */
	public Vec3d func_186678_a(double factor) {
		return new Vec3d(this.field_72450_a * factor, this.field_72448_b * factor, this.field_72449_c * factor);
	}

	/** distanceTo */
	public double func_72438_d(Vec3d vec) {
		double dx = vec.field_72450_a - this.field_72450_a;
		double dy = vec.field_72448_b - this.field_72448_b;
		double dz = vec.field_72449_c - this.field_72449_c;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Vec3d)) {
			return false;
		}
		Vec3d v = (Vec3d) other;
		return Double.compare(v.field_72450_a, this.field_72450_a) == 0 && Double.compare(v.field_72448_b, this.field_72448_b) == 0
				&& Double.compare(v.field_72449_c, this.field_72449_c) == 0;
	}

	@Override
	public int hashCode() {
		long bits = Double.doubleToLongBits(this.field_72450_a);
		int h = (int) (bits ^ bits >>> 32);
		bits = Double.doubleToLongBits(this.field_72448_b);
		h = 31 * h + (int) (bits ^ bits >>> 32);
		bits = Double.doubleToLongBits(this.field_72449_c);
		return 31 * h + (int) (bits ^ bits >>> 32);
	}

	@Override
	public String toString() {
		return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
	}
}
