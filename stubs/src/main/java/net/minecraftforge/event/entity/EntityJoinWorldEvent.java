// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.EntityJoinWorldEvent (declares only what the mod calls); not the game's code.
package net.minecraftforge.event.entity;

public class EntityJoinWorldEvent extends EntityEvent {
}
