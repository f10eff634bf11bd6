/*
 * Lets a player change a client camera setting through a command. The two arguments name the
 * setting and its value, and a PacketSetKamera carrying them is sent through NetworkHandler only
 * to the player who ran the command.
 */
package net.mcreator.sarosnewblocksmod.command;

import net.mcreator.sarosnewblocksmod.network.NetworkHandler;
import net.mcreator.sarosnewblocksmod.network.PacketSetKamera;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandSetkamera extends CommandBase {
 @Override
 public String func_71517_b() {
  return "setkamera";
 }

 @Override
 public String func_71518_a(ICommandSender sender) {
  return "/setkamera <fov|gamma|renderdistance> <value>";
 }

 @Override
 public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
  if (args.length != 2) {
   sender.func_145747_a(new TextComponentString("Invalid arguments"));
   return;
  }

  String setting = args[0];
  EntityPlayerMP player;
  try {
   // The sender is resolved as a player before the setting is checked, so a non-player sender gets
   // Player not found even for an unknown setting.
   player = func_71521_c(sender);
  } catch (PlayerNotFoundException e) {
   sender.func_145747_a(new TextComponentString("Player not found"));
   return;
  }

  switch (setting) {
   case "fov":
    // A non-numeric value makes Float.parseFloat throw NumberFormatException, which this method
    // does not catch.
    float fovValue = Float.parseFloat(args[1]);
    NetworkHandler.INSTANCE.sendTo(new PacketSetKamera("fov", fovValue), player);
    break;
   case "gamma":
    float gammaValue = Float.parseFloat(args[1]);
    NetworkHandler.INSTANCE.sendTo(new PacketSetKamera("gamma", gammaValue), player);
    break;
	case "renderdistance":
    // Render distance is parsed as an int, so 12 works but 12.5 throws NumberFormatException.
    int renderdistanceValue = Integer.parseInt(args[1]);
    NetworkHandler.INSTANCE.sendTo(new PacketSetKamera("renderdistance", renderdistanceValue), player);
    break;
   default:
    sender.func_145747_a(new TextComponentString("Invalid setting"));
    break;
  }
 }
}
