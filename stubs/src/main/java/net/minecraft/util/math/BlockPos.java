// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.BlockPos (declares only what the mod calls); not the game's code.
package net.minecraft.util.math;

public class BlockPos extends Vec3i {
	/** ORIGIN */
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public BlockPos(Vec3d vec) {
		this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	/** toImmutable: positions here never change */
	public BlockPos func_185334_h() {
		return this;
	}

	/** add */
	public BlockPos func_177982_a(int x, int y, int z) {
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	/** offset */
	public BlockPos func_177972_a(net.minecraft.util.EnumFacing facing) {
		return func_177982_a(facing.func_82601_c(), facing.func_96559_d(), facing.func_82599_e());
	}

	/** up */
	public BlockPos func_177984_a() {
		return func_177982_a(0, 1, 0);
	}

	/** down */
	public BlockPos func_177977_b() {
		return func_177982_a(0, -1, 0);
	}

	/** down(n) */
	public BlockPos func_177979_c(int n) {
		return func_177982_a(0, -n, 0);
	}

	/** north */
	public BlockPos func_177978_c() {
		return func_177982_a(0, 0, -1);
	}

	/** south */
	public BlockPos func_177968_d() {
		return func_177982_a(0, 0, 1);
	}

	/** west */
	public BlockPos func_177976_e() {
		return func_177982_a(-1, 0, 0);
	}

	/** east */
	public BlockPos func_177974_f() {
		return func_177982_a(1, 0, 0);
	}
}
