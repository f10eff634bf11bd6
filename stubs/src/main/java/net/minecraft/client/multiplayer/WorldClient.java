// Stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.WorldClient: the client's view of a server world, sharing its blocks, tile entities and entities (one process is server and clients); made, it posts Forge's world load event. Not the game's code.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

public class WorldClient extends World {
	public WorldClient(WorldServer mirrored) {
		super(mirrored.func_72860_G(), mirrored.func_72912_H(), mirrored.field_73011_w, true);
		this.blockStates = mirrored.blockStatesView();
		this.tileEntities = mirrored.tileEntitiesView();
		this.field_72996_f = mirrored.field_72996_f;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(this));
	}
}
