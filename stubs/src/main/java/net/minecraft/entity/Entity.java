// Stand-in for Minecraft 1.12.2's net.minecraft.entity.Entity (declares only what the mod calls, plus the state behind it); not the game's code.
package net.minecraft.entity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
	private static int nextEntityID;
	/** onGround */
	public boolean field_70122_E;
	/** rotationPitch */
	public float field_70125_A;
	/** isDead */
	public boolean field_70128_L;
	/** posZ */
	public double field_70161_v;
	/** posY */
	public double field_70163_u;
	/** posX */
	public double field_70165_t;
	/** world */
	public World field_70170_p;
	/** rotationYaw */
	public float field_70177_z;
	/** motionY */
	public double field_70181_x;
	/** dimension */
	public int field_71093_bK;
	/** width, height */
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	protected UUID entityUniqueID = UUID.randomUUID();
	private final int entityId = nextEntityID++;
	private final Set<String> tags = new LinkedHashSet<>();
	private NBTTagCompound customEntityData;
	private boolean sneaking;

	public Entity(World world) {
		this.field_70170_p = world;
		if (world != null && world.field_73011_w != null)
			this.field_71093_bK = world.field_73011_w.getDimension();
	}

	/** getUniqueID */
	public UUID func_110124_au() {
		return entityUniqueID;
	}

	/** getEntityWorld */
	public World func_130014_f_() {
		return field_70170_p;
	}

	/** sendMessage: plain entities ignore chat, as in the game. */
	public void func_145747_a(ITextComponent component) {
	}

	/** getEntityId */
	public int func_145782_y() {
		return entityId;
	}

	/** getPositionVector */
	public Vec3d func_174791_d() {
		return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
	}

	/** getEntityBoundingBox */
	public AxisAlignedBB func_174813_aQ() {
		double w = field_70130_N / 2.0D;
		return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + field_70131_O, field_70161_v + w);
	}

	/** rayTrace: blocks along the look vector, as the game does. */
	public RayTraceResult func_174822_a(double blockReachDistance, float partialTicks) {
		Vec3d eyes = func_174824_e(partialTicks);
		Vec3d look = func_70676_i(partialTicks);
		Vec3d end = eyes.func_72441_c(look.field_72450_a * blockReachDistance, look.field_72448_b * blockReachDistance, look.field_72449_c * blockReachDistance);
		return field_70170_p.func_147447_a(eyes, end, false, false, true);
	}

	/** getPositionEyes */
	public Vec3d func_174824_e(float partialTicks) {
		// partialTicks is ignored here, so this is always the current eye position, unlike the
		// game, which interpolates from the previous tick's position when partialTicks is not 1.
		return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
	}

	/** getPosition */
	public BlockPos func_180425_c() {
		return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
	}

	/** getServer */
	public MinecraftServer func_184102_h() {
		return field_70170_p == null ? null : field_70170_p.func_73046_m();
	}

	/** removeTag */
	public boolean func_184197_b(String tag) {
		return tags.remove(tag);
	}

	/** addTag: at most 1024 tags, as in the game. */
	public boolean func_184211_a(String tag) {
		return tags.size() < 1024 && tags.add(tag);
	}

	/** getTags */
	public Set<String> func_184216_O() {
		return tags;
	}

	/** writeToNBT */
	public NBTTagCompound func_189511_e(NBTTagCompound compound) {
		// Writes fewer fields than the game, which also saves motion, fall distance, fire, air and
		// more.
		NBTTagList pos = new NBTTagList();
		pos.func_74742_a(new NBTTagDouble(field_70165_t));
		pos.func_74742_a(new NBTTagDouble(field_70163_u));
		pos.func_74742_a(new NBTTagDouble(field_70161_v));
		compound.func_74782_a("Pos", pos);
		NBTTagList rotation = new NBTTagList();
		rotation.func_74742_a(new NBTTagFloat(field_70177_z));
		rotation.func_74742_a(new NBTTagFloat(field_70125_A));
		compound.func_74782_a("Rotation", rotation);
		compound.func_74757_a("OnGround", field_70122_E);
		compound.func_74768_a("Dimension", field_71093_bK);
		compound.func_74778_a("UUID", entityUniqueID.toString());
		if (!tags.isEmpty()) {
			NBTTagList tagList = new NBTTagList();
			for (String tag : tags)
				tagList.func_74742_a(new NBTTagString(tag));
			compound.func_74782_a("Tags", tagList);
		}
		if (customEntityData != null)
			compound.func_74782_a("ForgeData", customEntityData);
		func_70014_b(compound);
		return compound;
	}

	/** readFromNBT */
	public void func_70020_e(NBTTagCompound compound) {
		NBTTagList pos = compound.func_150295_c("Pos", 6);
		if (pos.func_74745_c() == 3)
			func_70107_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2));
		NBTTagList rotation = compound.func_150295_c("Rotation", 5);
		field_70177_z = rotation.func_150308_e(0);
		field_70125_A = rotation.func_150308_e(1);
		field_70122_E = compound.func_74767_n("OnGround");
		if (compound.func_74764_b("Dimension"))
			field_71093_bK = compound.func_74762_e("Dimension");
		if (compound.func_150297_b("UUID", 8))
			entityUniqueID = UUID.fromString(compound.func_74779_i("UUID"));
		tags.clear();
		NBTTagList tagList = compound.func_150295_c("Tags", 8);
		for (int i = 0; i < tagList.func_74745_c(); i++)
			tags.add(tagList.func_150307_f(i));
		if (compound.func_150297_b("ForgeData", 10))
			customEntityData = compound.func_74775_l("ForgeData");
		func_70037_a(compound);
	}

	/** writeEntityToNBT: what a kind of entity adds to its NBT. */
	protected void func_70014_b(NBTTagCompound compound) {
	}

	/** readEntityFromNBT */
	protected void func_70037_a(NBTTagCompound compound) {
	}

	/** writeToNBTOptional: with the entity's id, unless it is dead. */
	public boolean func_70039_c(NBTTagCompound compound) {
		ResourceLocation id = EntityList.func_191301_a(this);
		if (field_70128_L || id == null)
			return false;
		compound.func_74778_a("id", id.toString());
		func_189511_e(compound);
		return true;
	}

	/** getLookVec */
	public Vec3d func_70040_Z() {
		return func_70676_i(1.0F);
	}

	/** getEyeHeight */
	public float func_70047_e() {
		return field_70131_O * 0.85F;
	}

	/** canBeCollidedWith */
	public boolean func_70067_L() {
		return false;
	}

	/** setPositionAndRotation */
	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		func_70107_b(x, y, z);
		// Yaw and pitch are stored as given, unlike the game, which wraps yaw and clamps pitch to
		// -90..90.
		field_70177_z = yaw;
		field_70125_A = pitch;
	}

	/** getDistanceSq */
	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	/** isSneaking */
	public boolean func_70093_af() {
		return sneaking;
	}

	/** setSneaking */
	public void func_70095_a(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/** setDead */
	public void func_70106_y() {
		field_70128_L = true;
		// The entity leaves the world's loaded list at once, unlike the game, which only marks it
		// dead and removes it during the next world tick.
		if (field_70170_p != null)
			field_70170_p.field_72996_f.remove(this);
	}

	/** onKillCommand: the game's kill removes the entity */
	public void func_174812_G() {
		func_70106_y();
	}

	/** setPosition */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
	}

	/** setPositionAndUpdate */
	public void func_70634_a(double x, double y, double z) {
		func_70107_b(x, y, z);
	}

	/** getLook */
	public Vec3d func_70676_i(float partialTicks) {
		// partialTicks is ignored, unlike the game, which interpolates yaw and pitch when it is
		// not 1.
		float yawCos = (float) Math.cos(-field_70177_z * 0.017453292F - (float) Math.PI);
		float yawSin = (float) Math.sin(-field_70177_z * 0.017453292F - (float) Math.PI);
		float pitchCos = -(float) Math.cos(-field_70125_A * 0.017453292F);
		float pitchSin = (float) Math.sin(-field_70125_A * 0.017453292F);
		return new Vec3d(yawSin * pitchCos, pitchSin, yawCos * pitchCos);
	}

	/** Forge's persistent data compound, saved under ForgeData. */
	public NBTTagCompound getEntityData() {
		if (customEntityData == null)
			customEntityData = new NBTTagCompound();
		return customEntityData;
	}

	/** canUseCommand: plain entities run nothing. */
	public boolean func_70003_b(int permLevel, String commandName) {
		return false;
	}

	/** getName */
	public String func_70005_c_() {
		ResourceLocation id = EntityList.func_191301_a(this);
		// Returns the registry path, unlike the game, which returns a custom name or the
		// translated entity name.
		return id == null ? "generic" : id.func_110623_a();
	}

	/** getCommandSenderEntity */
	public Entity func_174793_f() {
		return this;
	}
}
