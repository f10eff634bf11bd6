/*
 * Parks a vehicle in a garage block. The player's key in slot 0 of the open container must be a
 * "Car keys" item with no VRS value. The code then finds the loaded entity whose UUID matches the
 * key's VehicleId and turns that entity's NBT into a string. It issues a kill command for that id,
 * stores the string in the garage's tile data at x,y,z, and writes the vehicle to the MySQL garage
 * table. executeProcedure drives the whole path and uses getEntityByUUID for the lookup and
 * saveToDatabase for the table write; nothing runs unless Dateiverwaltung.useMySQL is set.
 */
package net.mcreator.sarosnewblocksmod.procedure;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ProcedureGarageSave extends ElementsSarosNewBlocksModMod.ModElement {
	public ProcedureGarageSave(ElementsSarosNewBlocksModMod instance) {
		super(instance, 145);
	}

	/**
	 * Upserts by VehicleId. An existing row is updated in place, which also moves ownership to the
	 * given uuid and resets ausgeparkt to false. A missing row is inserted with a freshly computed
	 * id. Each call opens and closes its own connection.
	 */
	private static void saveToDatabase(String uuid, String vehicleName, String vehicleId, String entityNBTString, String worldName, int x, int y, int z) {
		if (Dateiverwaltung.useMySQL) {
			try {
				// The port is fixed at 3306, and the SSL options require a verified server
				// certificate. If the connection fails, SQLException jumps to the catch below and
				// no row is written.
				String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName
						+ "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
				String user = Dateiverwaltung.username;
				String password = Dateiverwaltung.password;

				Connection connection = DriverManager.getConnection(url, user, password);

				Statement statement = connection.createStatement();

				// Überprüfe, ob das Fahrzeug bereits existiert
				PreparedStatement existingVehicleStatement = connection.prepareStatement("SELECT id FROM garage WHERE VehicleId = ?");
				existingVehicleStatement.setString(1, vehicleId);
				ResultSet existingVehicleResult = existingVehicleStatement.executeQuery();
				// True if at least one row has this VehicleId; the UPDATE below then rewrites
				// every matching row.
				boolean vehicleExists = existingVehicleResult.next();

				if (vehicleExists) {
					// Fahrzeug existiert bereits, führe ein Update durch
					String updateDataQuery = "UPDATE garage SET uuid = ?, VehicleName = ?, VehicleData = ?, world = ?, ausgeparkt = false, x = ?, y = ?, z = ? WHERE VehicleId = ?";
					try (PreparedStatement preparedStatement = connection.prepareStatement(updateDataQuery)) {
						preparedStatement.setString(1, uuid);
						preparedStatement.setString(2, vehicleName);
						preparedStatement.setString(3, entityNBTString);
						preparedStatement.setString(4, worldName);
						preparedStatement.setInt(5, x);
						preparedStatement.setInt(6, y);
						preparedStatement.setInt(7, z);
						preparedStatement.setString(8, vehicleId);

						// executeUpdate returns the number of rows changed, so 0 means no row
						// matched at update time.
						int updateResult = preparedStatement.executeUpdate();
						if (updateResult >= 0) {
							System.out.println("Data updated successfully!");
						} else {
							System.out.println("Error updating data!");
						}
					}
				} else {
					// Fahrzeug existiert noch nicht, führe ein Insert durch
					String insertDataQuery = "INSERT INTO garage (id, uuid, VehicleName, VehicleId, VehicleData, world, ausgeparkt, x, y, z) VALUES (?, ?, ?, ?, ?, ?, false, ?, ?, ?)";

					// Ermittle nächste ID
					ResultSet maxIdResult = statement.executeQuery("SELECT MAX(id) AS max_id FROM garage");
					int nextID = 1; // Startwert, wenn die Tabelle leer ist
					if (maxIdResult.next()) {
						// For ids 1..7 this gives 8. On an empty table MAX yields SQL NULL, which
						// getInt reads as 0, so nextID is again 1.
						nextID = maxIdResult.getInt("max_id") + 1;
					}

					try (PreparedStatement preparedStatement = connection.prepareStatement(insertDataQuery)) {
						preparedStatement.setInt(1, nextID);
						preparedStatement.setString(2, uuid);
						preparedStatement.setString(3, vehicleName);
						preparedStatement.setString(4, vehicleId);
						preparedStatement.setString(5, entityNBTString);
						preparedStatement.setString(6, worldName);
						preparedStatement.setInt(7, x);
						preparedStatement.setInt(8, y);
						preparedStatement.setInt(9, z);

						int insertResult = preparedStatement.executeUpdate();
						if (insertResult >= 0) {
							System.out.println("Data inserted successfully!");
						} else {
							System.out.println("Error inserting data!");
						}
					}
				}

				existingVehicleStatement.close();
				statement.close();
				connection.close();
			} catch (SQLException e) {
				// Any database failure is only printed; the caller gets no signal, and the tile
				// data written before the call stays in place.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Needs entity, x, y, z and world in the map. If any is missing, the procedure logs which one
	 * and returns before touching the world. x, y and z must be Integer values because of the
	 * unboxing casts below.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (Dateiverwaltung.useMySQL) {
			if (dependencies.get("entity") == null) {
				System.err.println("Failed to load dependency entity for procedure GarageSave!");
				return;
			}
			if (dependencies.get("x") == null) {
				System.err.println("Failed to load dependency x for procedure GarageSave!");
				return;
			}
			if (dependencies.get("y") == null) {
				System.err.println("Failed to load dependency y for procedure GarageSave!");
				return;
			}
			if (dependencies.get("z") == null) {
				System.err.println("Failed to load dependency z for procedure GarageSave!");
				return;
			}
			if (dependencies.get("world") == null) {
				System.err.println("Failed to load dependency world for procedure GarageSave!");
				return;
			}
			Entity entity = (Entity) dependencies.get("entity");
			int x = (int) dependencies.get("x");
			int y = (int) dependencies.get("y");
			int z = (int) dependencies.get("z");
			World world = (World) dependencies.get("world");
			ItemStack key = ItemStack.field_190927_a;
			String vehicleId = "";
			String entityNBTString = "";
			if (!world.field_72995_K) {
				BlockPos garagePos = new BlockPos(x, y, z);
				garagePos.func_177958_n();
				garagePos.func_177956_o();
				garagePos.func_177952_p();
			}
			// Schlüssel aus Slot 0 des geöffneten Containers lesen
			key = (new Object() {
				// Returns a real stack only when the entity is an EntityPlayerMP whose open
				// container implements Supplier and supplies a Map of slot id to Slot. In every
				// other case it returns the empty stack, which then fails the "Car keys" name
				// check.
				public ItemStack getItemStack(int sltid) {
					if (entity instanceof EntityPlayerMP) {
						Container _current = ((EntityPlayerMP) entity).field_71070_bA;
						if (_current instanceof Supplier) {
							Object invobj = ((Supplier) _current).get();
							if (invobj instanceof Map)
								return ((Slot) ((Map) invobj).get(sltid)).func_75211_c();
						}
					}
					return ItemStack.field_190927_a;
				}
			}.getItemStack(0));
			// The display name must equal "Car keys" exactly. The VRS check passes for an untagged
			// key (the ternary yields "") and for a tagged key whose VRS string is empty.
			if (key.func_82833_r().equals("Car keys") && (((key.func_77942_o() ? key.func_77978_p().func_74779_i("VRS") : ""))).equals("")) {
				// Vehicle ID extrahieren
				NBTTagCompound nbt = key.func_77978_p();
				if (nbt != null) {
					vehicleId = nbt.func_74779_i("VehicleId");

					// Entity für dieses Fahrzeug finden (ein Schlüssel ohne Fahrzeug-ID findet keines)
					Entity entityByUUID = vehicleId.isEmpty() ? null : getEntityByUUID(world, UUID.fromString(vehicleId));
					if (entityByUUID != null) {
						NBTTagCompound entityNBT = new NBTTagCompound();
						// The NBT is captured before the kill command below, so the vehicle's data
						// survives its removal. The same string goes both into the tile data and
						// into the database.
						entityByUUID.func_189511_e(entityNBT);
						entityNBTString = entityNBT.toString();

						if (entity instanceof EntityPlayer) {
							if (!entity.field_70170_p.field_72995_K) {
								((EntityPlayer) entity).func_146105_b(new TextComponentString(Dateiverwaltung.sucess + "Du hast "
										+ (((key.func_77942_o() ? key.func_77978_p().func_74779_i("VehicleName").replace("vehicle_", "") : "")) + ""
												+ " Erfolgreich eingeparkt")),
										(true));
							}
						}
						// Entferne das Fahrzeug
						MinecraftServer server = world.func_73046_m();
						// The kill command and everything that depends on the server run only when
						// the world returns a server instance.
						if (server != null) {
							server.func_71187_D().func_71556_a(server,
									"kill " + ((key.func_77942_o() ? key.func_77978_p().func_74779_i("VehicleId") : "")));
						}
						if (!world.field_72995_K) {
							BlockPos _bp = new BlockPos(x, y, z);
							TileEntity _tileEntity = world.func_175625_s(_bp);
							IBlockState _bs = world.func_180495_p(_bp);
							// The tile data is keyed by VehicleId, so several vehicles parked at
							// one garage are kept side by side under different keys.
							if (_tileEntity != null)
								_tileEntity.getTileData().func_74778_a((key.func_77942_o() ? key.func_77978_p().func_74779_i("VehicleId") : ""),
										entityNBTString);
							world.func_184138_a(_bp, _bs, _bs, 3);
							// The parking player's UUID is recorded as the owner, together with
							// the world name from the world info and the garage block's
							// coordinates, not the vehicle's position.
							saveToDatabase(entity.func_110124_au().toString(),
									(((key.func_77942_o() ? key.func_77978_p().func_74779_i("VehicleName").replace("vehicle_", "") : "")) + ""), (((key.func_77942_o()
											? key.func_77978_p().func_74779_i("VehicleId")
											: ""))),
									entityNBTString, world.func_72912_H().func_76065_j(), x, y, z);
						}
					} else {
						// No entity with that UUID is loaded, so the player only gets a warning
						// and no tile data or database row is written.
						if (entity instanceof EntityPlayer) {
							if (!entity.field_70170_p.field_72995_K) {
								((EntityPlayer) entity).func_146105_b(new TextComponentString(Dateiverwaltung.warning + "" + (((key.func_77942_o()
										? key.func_77978_p().func_74779_i("VehicleName").replace("vehicle_", "")
										: "")) + "" + " Nicht gefunden")),
										(true));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Linear scan over the world's entity list field_72996_f. It returns the first entity with an
	 * equal UUID, or null if none is loaded, so its cost grows with the number of loaded entities.
	 */
	private static Entity getEntityByUUID(World world, UUID uuid) {
		for (Entity entity : world.field_72996_f) {
			if (entity.func_110124_au().equals(uuid)) {
				return entity;
			}
		}
		return null;
	}
}
