// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler (declares only what the mod calls); not the game's code.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
	REPLY onMessage(REQ message, MessageContext ctx);
}
