// Stand-in for Minecraft 1.12.2's net.minecraft.world.World: block states in a map (air where nothing was set), tile entities and entities; not the game's code.
package net.minecraft.world;

import com.google.common.base.Predicate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World implements IBlockAccess {
	/** isRemote */
	public boolean field_72995_K;
	/** loadedEntityList */
	public List<Entity> field_72996_f = new ArrayList<>();
	/** provider */
	public WorldProvider field_73011_w;
	protected Map<BlockPos, IBlockState> blockStates = new HashMap<>();
	protected Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	protected WorldInfo worldInfo;
	protected ISaveHandler saveHandler;
	private final Chunk chunk = new Chunk();

	protected World(ISaveHandler saveHandler, WorldInfo info, WorldProvider provider, boolean client) {
		this.saveHandler = saveHandler;
		this.worldInfo = info;
		this.field_73011_w = provider;
		this.field_72995_K = client;
	}

	/**
	 * rayTraceBlocks: steps along the line and stops at the first block that is not air. When it hits none, the last
	 * air block it entered (a MISS) if returnLastUncollidableBlock, as in the game, else null.
	 */
	public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
		// Samples every 0.01 along the line and ignores stopOnLiquid and
		// ignoreBlockWithoutBoundingBox, so any non-air cell is a hit, liquids included. The game
		// traces cell by cell, tests each block's own bounding box and passes through liquids
		// unless stopOnLiquid.
		double length = start.func_72438_d(end);
		int steps = Math.max(1, (int) Math.ceil(length / 0.01D));
		BlockPos previous = new BlockPos(start);
		EnumFacing entered = null;
		for (int i = 0; i <= steps; i++) {
			double t = (double) i / steps;
			Vec3d point = new Vec3d(start.field_72450_a + (end.field_72450_a - start.field_72450_a) * t, start.field_72448_b + (end.field_72448_b - start.field_72448_b) * t,
					start.field_72449_c + (end.field_72449_c - start.field_72449_c) * t);
			BlockPos pos = new BlockPos(point);
			if (!func_175623_d(pos))
				return new RayTraceResult(point, facingFrom(previous, pos), pos);
			if (!pos.equals(previous))
				entered = facingFrom(previous, pos);
			previous = pos;
		}
		return returnLastUncollidableBlock && entered != null ? new RayTraceResult(RayTraceResult.Type.MISS, end, entered, previous) : null;
	}

	private static EnumFacing facingFrom(BlockPos from, BlockPos hit) {
		if (from.func_177956_o() > hit.func_177956_o())
			return EnumFacing.UP;
		if (from.func_177956_o() < hit.func_177956_o())
			return EnumFacing.DOWN;
		if (from.func_177958_n() > hit.func_177958_n())
			return EnumFacing.EAST;
		if (from.func_177958_n() < hit.func_177958_n())
			return EnumFacing.WEST;
		if (from.func_177952_p() > hit.func_177952_p())
			return EnumFacing.SOUTH;
		return EnumFacing.NORTH;
	}

	/** isAirBlock */
	public boolean func_175623_d(BlockPos pos) {
		IBlockState state = func_180495_p(pos);
		return state.func_177230_c().isAir(state, this, pos);
	}

	/** getTileEntity */
	public TileEntity func_175625_s(BlockPos pos) {
		return tileEntities.get(pos.func_185334_h());
	}

	/** getEntities */
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_175644_a(Class<? extends T> clazz, Predicate<? super T> predicate) {
		List<T> result = new ArrayList<>();
		for (Entity e : new ArrayList<>(field_72996_f))
			if (clazz.isInstance(e) && predicate.apply((T) e))
				result.add((T) e);
		return result;
	}

	/** setBlockState */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		return func_180501_a(pos, state, 3);
	}

	/** getChunkFromBlockCoords: the stand-in keeps no chunks; one object answers for all. */
	public Chunk func_175726_f(BlockPos pos) {
		return chunk;
	}

	/** getBlockState */
	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = blockStates.get(pos.func_185334_h());
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	/** setBlockState: outside the height 0-255 nothing is set. A changed block drops its tile entity; a block with one gets a new one. */
	public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
		// The flags are ignored: no neighbour updates, client packets or light changes follow, as
		// they do in the game.
		if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256)
			return false;
		BlockPos key = pos.func_185334_h();
		IBlockState old = func_180495_p(key);
		Block block = newState.func_177230_c();
		if (block.isAir(newState, this, key))
			blockStates.remove(key);
		else
			blockStates.put(key, newState);
		if (old.func_177230_c() != block)
			tileEntities.remove(key);
		if (block.hasTileEntity(newState) && !tileEntities.containsKey(key)) {
			TileEntity te = block.createTileEntity(this, newState);
			if (te != null) {
				te.func_145834_a(this);
				te.func_174878_a(key);
				tileEntities.put(key, te);
			}
		}
		return true;
	}

	/** notifyBlockUpdate: nothing to redraw in the stand-in. */
	public void func_184138_a(BlockPos pos, IBlockState oldState, IBlockState newState, int flags) {
	}

	/** getHeight */
	public int func_72800_K() {
		return 256;
	}

	/** getWorldTime */
	public long func_72820_D() {
		return worldInfo.func_76073_f();
	}

	/** spawnEntity: Forge's EntityJoinWorldEvent first (a player cannot be kept out) */
	public boolean func_72838_d(Entity entity) {
		entity.field_70170_p = this;
		entity.field_71093_bK = field_73011_w.getDimension();
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity)) && !(entity instanceof EntityPlayer))
			return false;
		if (!field_72996_f.contains(entity))
			field_72996_f.add(entity);
		return true;
	}

	/** getEntitiesWithinAABBExcludingEntity */
	public List<Entity> func_72839_b(Entity entity, AxisAlignedBB box) {
		// Spectators are included here; the game leaves them out of this lookup.
		List<Entity> result = new ArrayList<>();
		for (Entity e : new ArrayList<>(field_72996_f))
			if (e != entity && e.func_174813_aQ().func_72326_a(box))
				result.add(e);
		return result;
	}

	/** findNearestEntityWithinAABB */
	public <T extends Entity> T func_72857_a(Class<? extends T> clazz, AxisAlignedBB box, T closestTo) {
		T nearest = null;
		double best = Double.MAX_VALUE;
		for (T e : func_72872_a(clazz, box)) {
			if (e == closestTo)
				continue;
			double d = closestTo.func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v);
			if (d <= best) {
				nearest = e;
				best = d;
			}
		}
		return nearest;
	}

	/** getEntityByID */
	public Entity func_73045_a(int id) {
		for (Entity e : new ArrayList<>(field_72996_f))
			if (e.func_145782_y() == id)
				return e;
		return null;
	}

	/** getSaveHandler */
	public ISaveHandler func_72860_G() {
		return saveHandler;
	}

	/** getEntitiesWithinAABB */
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box) {
		// Spectators are included here, and so in func_72857_a; the game leaves them out.
		List<T> result = new ArrayList<>();
		for (Entity e : new ArrayList<>(field_72996_f))
			if (clazz.isInstance(e) && e.func_174813_aQ().func_72326_a(box))
				result.add((T) e);
		return result;
	}

	/** setWorldTime */
	public void func_72877_b(long time) {
		worldInfo.func_76068_b(time);
	}

	/** getWorldInfo */
	public WorldInfo func_72912_H() {
		return worldInfo;
	}

	/** The block map, for a client world that shows this world. */
	public Map<BlockPos, IBlockState> blockStatesView() {
		return blockStates;
	}

	/** The tile entity map, for a client world that shows this world. */
	public Map<BlockPos, TileEntity> tileEntitiesView() {
		return tileEntities;
	}

	/** getMinecraftServer */
	public MinecraftServer func_73046_m() {
		return null;
	}
}
