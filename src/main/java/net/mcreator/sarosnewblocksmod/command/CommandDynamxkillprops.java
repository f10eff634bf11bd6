/*
 * Registers a command that, across all worlds held by the server, removes every DynamX prop entity
 * whose NBT "vehicleName" tag equals the given argument. Candidates are chosen by the registry
 * name "dynamxmod:entity_prop". Each candidate is then written to NBT so its vehicleName can be
 * read. The one-argument list method runs the same scan and returns the distinct names found.
 * Execution repeats the scan, removes the matches, and reports every name it saw plus the number
 * removed.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandDynamxkillprops extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandDynamxkillprops(ElementsSarosNewBlocksModMod instance) {
		super(instance, 369);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler extends CommandBase {
		@Override
		public int compareTo(ICommand c) {
			// Sorting uses the command name "dynamxkillprops".
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return sender.func_70003_b(2, "minewachemod.command.dynamxkillprops");
		}

		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

        @Override
        public String func_71517_b() {
            return "dynamxkillprops";
		}

		public String func_71518_a(ICommandSender sender) {
			return "/dynamxkillprops <name>";
		}

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos)
        {
            // Only one argument is expected, so other argument counts get no names.
            if (args.length == 1)
            {
                Set<String> vehicleNames = new HashSet<>();
                for (World world : server.field_71305_c)
                {
                    List<Entity> entities = world.func_175644_a(Entity.class, e -> {
                        ResourceLocation entityName = EntityList.func_191301_a(e);
                        // Both the namespace "dynamxmod" and the path "entity_prop" must match,
                        // and entities without a registered name are skipped instead of causing a
                        // null error.
                        return entityName != null && "dynamxmod".equals(entityName.func_110624_b())
                                && "entity_prop".equals(entityName.func_110623_a());
                    });
                    for (Entity entity : entities)
                    {
                        NBTTagCompound nbt = new NBTTagCompound();
                        // The whole entity is serialized just to read one string tag, so the cost
                        // grows with the number of matching props.
                        entity.func_189511_e(nbt);
                        if (nbt.func_74764_b("vehicleName"))
                        {
                            vehicleNames.add(nbt.func_74779_i("vehicleName"));
                        }
                    }
                }
                // The HashSet drops duplicate names, so the returned order is not fixed.
                return new ArrayList<>(vehicleNames);
            }
            return new ArrayList<>();
        }

        public boolean func_82358_a(String[] args, int index) {
            return false;
        }

        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            // Anything other than exactly one argument gets the German usage warning and no scan.
            if (args.length != 1) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.warning + "Ung?ltige Argumente. Nutzung: " + func_71518_a(sender)));
                return;
            }
            String vehicleNameTag = args[0];
            int removedCount = 0;
            // A list rather than a set is used here, so three props named "bench" are reported as
            // "bench, bench, bench".
            List<String> entityVehicleNames = new ArrayList<>();
            for (World world : server.field_71305_c) {
                List<Entity> entities = world.func_175644_a(Entity.class, e -> {
                    ResourceLocation entityName = EntityList.func_191301_a(e);
                    return entityName != null && "dynamxmod".equals(entityName.func_110624_b()) && "entity_prop".equals(entityName.func_110623_a());
                });
                for (Entity entity : entities) {
                    NBTTagCompound nbt = new NBTTagCompound();
                    entity.func_189511_e(nbt);
                    if (nbt.func_74764_b("vehicleName")) {
                        String vehicleName = nbt.func_74779_i("vehicleName");
                        // Names are recorded before the comparison, so the report also includes
                        // the props removed by this call.
                        entityVehicleNames.add(vehicleName);
                        // The comparison is exact and case-sensitive: "Bench" does not remove a
                        // prop named "bench".
                        if (vehicleNameTag.equals(vehicleName)) {
                            entity.func_70106_y();
                            removedCount++;
                        }
                    }
                }
            }
            if (!entityVehicleNames.isEmpty()) {
                sender.func_145747_a(new TextComponentString(Dateiverwaltung.standard + "Verf?gbare name: " + String.join(", ", entityVehicleNames)));
            }
            // This result is always sent, even when the count is 0 because no name matched.
            sender.func_145747_a(new TextComponentString(Dateiverwaltung.sucess + "Entfernt " + removedCount + " Entit?ten mit name '" + vehicleNameTag + "'"));
        }
    }
}
