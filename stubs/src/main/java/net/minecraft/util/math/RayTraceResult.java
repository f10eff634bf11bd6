// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.RayTraceResult (declares only what the mod calls); not the game's code.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

/**
 * Holds a ray trace's hit type and point, with either a block side and position or an entity.
 */
public class RayTraceResult {
	/** typeOfHit */
	public RayTraceResult.Type field_72313_a;
	/** sideHit */
	public EnumFacing field_178784_b;
	/** hitVec */
	public Vec3d field_72307_f;
	/** entityHit */
	public Entity field_72308_g;
	private BlockPos blockPos;

	public RayTraceResult(RayTraceResult.Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
		this.field_72313_a = type;
		this.field_72307_f = hitVec;
		this.field_178784_b = side;
		this.blockPos = pos;
	}

	public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
		this(RayTraceResult.Type.BLOCK, hitVec, side, pos);
	}

	public RayTraceResult(Entity entity, Vec3d hitVec) {
		this.field_72313_a = RayTraceResult.Type.ENTITY;
		this.field_72308_g = entity;
		this.field_72307_f = hitVec;
		this.blockPos = BlockPos.field_177992_a;
	}

	/** getBlockPos */
	public BlockPos func_178782_a() {
		return this.blockPos;
	}

	public enum Type {
		MISS,
		BLOCK,
		ENTITY;
	}
}
