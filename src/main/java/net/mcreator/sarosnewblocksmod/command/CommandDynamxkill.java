/*
 * Registers a command that takes an entity UUID, finds that entity on the server, saves its
 * serialized NBT to a MySQL table, and then calls func_70106_y on it. The database step runs first
 * and catches its own SQLException. A database failure is therefore only printed and does not stop
 * the entity from being handled. Connection settings come from static fields of Dateiverwaltung.
 * Replies are plain chat messages prefixed with Dateiverwaltung colour strings.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandDynamxkill extends ElementsSarosNewBlocksModMod.ModElement {
	public CommandDynamxkill(ElementsSarosNewBlocksModMod instance) {
		super(instance, 161);
	}

	@Override
	public void serverLoad(FMLServerStartingEvent event) {
		event.registerServerCommand(new CommandHandler());
	}

	public static class CommandHandler implements ICommand {
		@Override
		public int compareTo(ICommand c) {
			return this.func_71517_b().compareTo(c.func_71517_b());
		}

		public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
			return sender.func_70003_b(2, "minewachemod.command.dynamxkill");
		}

		public List<String> func_71514_a() {
			return new ArrayList<>();
		}

		public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
			return new ArrayList<>();
		}

		public boolean func_82358_a(String[] args, int index) {
			return true;
		}

		@Override
		public String func_71517_b() {
			return "killdynamx";
		}

		public String func_71518_a(ICommandSender sender) {
			return "/killdynamx <UUID>";
		}

		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
			// An empty argument list gets the usage text; any arguments after the first are
			// ignored.
			if (cmd.length > 0) {
				try {
					// UUID.fromString throws IllegalArgumentException on malformed text, which the
					// catch below turns into the format warning.
					UUID uuid = UUID.fromString(cmd[0]);
					Entity entity = server.func_175576_a(uuid);

					if (entity != null) {
						// updateDatabase keys both queries on its third argument, the entity's
						// UUID string, and stores the fourth, the NBT text, as VehicleData.
						updateDatabase(entity.func_70005_c_(), "", entity.func_110124_au().toString(), getEntityNBTString(entity),
								entity.field_70170_p.func_72912_H().func_76065_j());
						entity.func_70106_y();
						sender.func_145747_a(new TextComponentString(
								Dateiverwaltung.sucess + "Successfully killed DynamX entity with UUID: " + uuid));
					} else {
						sender.func_145747_a(new TextComponentString(
								Dateiverwaltung.warning + "No DynamX entity found with the specified UUID: " + uuid));
					}
				} catch (IllegalArgumentException e) {
					sender.func_145747_a(new TextComponentString(
							Dateiverwaltung.warning + "Invalid UUID format. Usage: /killdynamx <UUID>"));
				}
			} else {
				sender.func_145747_a(
						new TextComponentString(Dateiverwaltung.warning + "Usage: /killdynamx <UUID>"));
			}
		}

		private String getEntityNBTString(Entity entity) {
			NBTTagCompound entityNBT = new NBTTagCompound();
			// The entity writes its full saved state into a fresh compound, and toString gives the
			// text form stored in the database.
			entity.func_189511_e(entityNBT);
			return entityNBT.toString();
		}

		private void updateDatabase(String uuid, String vehicleName, String vehicleId, String entityNBTString, String worldName) {
			try {
				// The URL fixes port 3306 and requires SSL with certificate verification, so the
				// connection fails if the server cannot provide a verifiable certificate.
				String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
				String user = Dateiverwaltung.username;
				String password = Dateiverwaltung.password;
				Connection connection = DriverManager.getConnection(url, user, password);

				String checkVehicleQuery = "SELECT id FROM garage WHERE VehicleId = ?";
				PreparedStatement statement = connection.prepareStatement(checkVehicleQuery);
				statement.setString(1, vehicleId);
				ResultSet existingVehicleResult = statement.executeQuery();
				// The SELECT only tests whether a row exists. When no row has this VehicleId,
				// nothing is inserted and the NBT is not stored anywhere.
				boolean vehicleExists = existingVehicleResult.next();

				if (vehicleExists) {
					String updateDataQuery = "UPDATE garage SET VehicleData = ? WHERE VehicleId = ?";
					try (PreparedStatement preparedStatement = connection.prepareStatement(updateDataQuery)) {
						preparedStatement.setString(1, entityNBTString);
						preparedStatement.setString(2, vehicleId);

						int updateResult = preparedStatement.executeUpdate();
						if (updateResult >= 0) {
							System.out.println("Data updated successfully!");
						} else {
							System.out.println("Error updating data!");
						}
					}
				}

				statement.close();
				connection.close();
			} catch (SQLException e) {
				// SQL failures, including a failed connection, are printed to the console and do
				// not reach the sender.
				e.printStackTrace();
			}
		}
	}
}
