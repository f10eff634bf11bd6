// Stand-in for Minecraft 1.12.2's net.minecraft.world.storage.WorldInfo: time, weather and name of the world, kept in level.dat; not the game's code.
package net.minecraft.world.storage;

import net.minecraft.nbt.NBTTagCompound;

/**
 * Moves a world's name, clock and weather into and out of a level.dat Data compound.
 */
public class WorldInfo {
	private String levelName = "world";
	private long totalTime;
	private long worldTime;
	private boolean raining, thundering;
	private int rainTime, thunderTime, cleanWeatherTime;

	public WorldInfo() {
	}

	/** Reads the Data compound of level.dat. */
	public WorldInfo(NBTTagCompound data) {
		levelName = data.func_74779_i("LevelName");
		totalTime = data.func_74762_e("Time");
		worldTime = data.func_74762_e("DayTime");
		raining = data.func_74767_n("raining");
		thundering = data.func_74767_n("thundering");
		rainTime = data.func_74762_e("rainTime");
		thunderTime = data.func_74762_e("thunderTime");
		cleanWeatherTime = data.func_74762_e("clearWeatherTime");
	}

	/** cloneNBTCompound: the Data compound of level.dat */
	public NBTTagCompound func_76082_a(NBTTagCompound playerNbt) {
		// playerNbt is ignored, though the game stores it as Player.
		NBTTagCompound data = new NBTTagCompound();
		data.func_74778_a("LevelName", levelName);
		// Clocks are cast to int, wrapping big values; the game writes longs.
		data.func_74768_a("Time", (int) totalTime);
		data.func_74768_a("DayTime", (int) worldTime);
		data.func_74757_a("raining", raining);
		data.func_74757_a("thundering", thundering);
		data.func_74768_a("rainTime", rainTime);
		data.func_74768_a("thunderTime", thunderTime);
		data.func_74768_a("clearWeatherTime", cleanWeatherTime);
		return data;
	}

	/** getWorldTotalTime */
	public long func_82573_f() {
		return totalTime;
	}

	/** setWorldTotalTime */
	public void func_82572_b(long time) {
		totalTime = time;
	}

	/** getWorldTime */
	public long func_76073_f() {
		return worldTime;
	}

	/** setWorldTime */
	public void func_76068_b(long time) {
		worldTime = time;
	}

	/** setCleanWeatherTime */
	public void func_176142_i(int cleanWeatherTime) {
		this.cleanWeatherTime = cleanWeatherTime;
	}

	/** getWorldName */
	public String func_76065_j() {
		return levelName;
	}

	/** setThundering */
	public void func_76069_a(boolean thundering) {
		this.thundering = thundering;
	}

	/** setRainTime */
	public void func_76080_g(int time) {
		this.rainTime = time;
	}

	/** setRaining */
	public void func_76084_b(boolean raining) {
		this.raining = raining;
	}

	/** setThunderTime */
	public void func_76090_f(int time) {
		this.thunderTime = time;
	}
}
