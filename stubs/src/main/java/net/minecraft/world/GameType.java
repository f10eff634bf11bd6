// Stand-in for Minecraft 1.12.2's net.minecraft.world.GameType (declares only what the mod calls); not the game's code.
package net.minecraft.world;

public enum GameType {
	SURVIVAL(0, "survival"),
	CREATIVE(1, "creative"),
	ADVENTURE(2, "adventure"),
	SPECTATOR(3, "spectator");

	private final int id;
	private final String name;

	GameType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	/** getID */
	public int func_77148_a() {
		return this.id;
	}

	/** getByID: survival for an unknown id */
	public static GameType func_77146_a(int id) {
		for (GameType type : values())
			if (type.id == id)
				return type;
		// The game answers NOT_SET for -1.
		return SURVIVAL;
	}

	/** getName */
	public String func_77149_b() {
		return this.name;
	}
}
