// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.AxisAlignedBB (declares only what the mod calls); not the game's code.
package net.minecraft.util.math;

public class AxisAlignedBB {
	/** minX */
	public final double field_72340_a;
	/** minY */
	public final double field_72338_b;
	/** minZ */
	public final double field_72339_c;
	/** maxX */
	public final double field_72336_d;
	/** maxY */
	public final double field_72337_e;
	/** maxZ */
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	/** grow: every side moved outwards by the given amounts */
	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z,
				this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
	}

	/** expand: the side in the direction of each (signed) amount moved */
	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		double minX = this.field_72340_a, minY = this.field_72338_b, minZ = this.field_72339_c;
		double maxX = this.field_72336_d, maxY = this.field_72337_e, maxZ = this.field_72334_f;
		if (x < 0.0D) minX += x; else if (x > 0.0D) maxX += x;
		if (y < 0.0D) minY += y; else if (y > 0.0D) maxY += y;
		if (z < 0.0D) minZ += z; else if (z > 0.0D) maxZ += z;
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}

	/** intersects */
	public boolean func_72326_a(AxisAlignedBB other) {
		return field_72340_a < other.field_72336_d && field_72336_d > other.field_72340_a && field_72338_b < other.field_72337_e && field_72337_e > other.field_72338_b
				&& field_72339_c < other.field_72334_f && field_72334_f > other.field_72339_c;
	}

	@Override
	public String toString() {
		return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> "
				+ this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
	}
}
