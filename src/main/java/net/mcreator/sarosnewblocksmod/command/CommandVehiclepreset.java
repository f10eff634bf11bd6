/*
 * Registers a "vehiclepreset" command that spawns a DynamX car entity at the sender's block
 * position, with a chosen vehicle name and license plate written into its NBT. The first argument
 * names the vehicle and is tab-completed from the keys of DynamX's wheeled-vehicle registry. Every
 * further argument is joined with spaces into the plate text. The entity is created in, and added
 * to, the world of the sender's current dimension, and the sender gets a success or a failure
 * message.
 */
package net.mcreator.sarosnewblocksmod.command;

import fr.dynamx.common.contentpack.DynamXObjectLoaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandVehiclepreset extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandVehiclepreset(ElementsSarosNewBlocksModMod instance) {
        super(instance, 388);
    }

    @Override
    public void serverLoad(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandHandler());
    }

    public static class CommandHandler extends CommandBase {
        @Override
        public String func_71517_b() {
            return "vehiclepreset";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            // The usage text is translated with the I18n helper each time it is requested.
            return I18n.func_74838_a("command.vehiclepreset.usage");
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            List<String> completions = new ArrayList<>();
            if (args.length == 1) {
                // Completion filters the registered wheeled-vehicle names by the typed prefix of
                // the first argument; later arguments, which form the plate, get no suggestions.
                completions = func_175762_a(args, DynamXObjectLoaders.WHEELED_VEHICLES.getInfos().keySet());
            }
            return completions;
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            return true;
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            // A vehicle name and at least one plate word are required; with fewer arguments the
            // sender gets invalid_arguments and nothing spawns.
            if (args.length < 2) {
                LangNetworkHandler.sendTranslationMessage(sender, "command.vehiclepreset.invalid_arguments", Dateiverwaltung.warning);
                return;
            }

            String vehicleName = args[0];
            // Joins everything after the vehicle name, so "/vehiclepreset car AB 123" gives the
            // plate "AB 123".
            String licensePlate = String.join(" ", Arrays.copyOfRange(args, 1, args.length));

            BlockPos pos = sender.func_180425_c(); // Position des Befehlskommandierenden
            NBTTagCompound nbt = new NBTTagCompound();
            nbt.func_74778_a("vehicleName", vehicleName);
            // These two keys make up the whole compound that the new entity reads; it holds no
            // position keys.
            nbt.func_74778_a("bas_immat_plate", licensePlate);

            // The entity is built from the fixed id dynamxmod:entity_car in the WorldServer for
            // the sender's dimension; a null result leads to the spawn_failure message.
            Entity entity = EntityList.func_188429_b(new ResourceLocation("dynamxmod:entity_car"),
                    server.func_71218_a(sender.func_130014_f_().field_73011_w.getDimension()));

            if (entity != null) {
                // The compound is read first and the position is set afterwards, so the spawn
                // point comes from the sender: the integer corner of the sender's block, not their
                // exact location.
                entity.func_70020_e(nbt);
                entity.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                // The same dimension's world is fetched again, and the entity is added to it
                // before success is reported with the name and the plate.
                server.func_71218_a(sender.func_130014_f_().field_73011_w.getDimension()).func_72838_d(entity);
                LangNetworkHandler.sendTranslationMessage(sender, "command.vehiclepreset.spawn_success", Dateiverwaltung.standard, vehicleName, licensePlate);
            } else {
                LangNetworkHandler.sendTranslationMessage(sender, "command.vehiclepreset.spawn_failure", Dateiverwaltung.error);
            }
        }
    }
}
