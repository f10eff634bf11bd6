/*
 * Takes a parked vehicle out of a MySQL-backed garage. The key is the item in slot 0 of the
 * player's open container, and it must be named "Car keys" and carry no VRS tag. Its VehicleId is
 * looked up in the garage table. The row must exist, must not already be unparked, and must have
 * been parked at this block's x, y, z. Only then is the row flagged as unparked and its
 * VehicleData read. The server then summons the vehicle from the block's "cords" tag plus that
 * data, and each outcome is reported to the player as a status message.
 */
package net.mcreator.sarosnewblocksmod.procedure;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ProcedureAusparken extends ElementsSarosNewBlocksModMod.ModElement {
	public ProcedureAusparken(ElementsSarosNewBlocksModMod instance) {
		super(instance, 146);
	}

	/**
	 * Returns at once while the MySQL option is off; each missing dependency prints one error line
	 * and ends the call before any database or world change.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (!Dateiverwaltung.useMySQL) {
			return;
		}

		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure Ausparken!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure Ausparken!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure Ausparken!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure Ausparken!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure Ausparken!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		int x = (int) dependencies.get("x");
		int y = (int) dependencies.get("y");
		int z = (int) dependencies.get("z");
		World world = (World) dependencies.get("world");
		ItemStack key = ItemStack.field_190927_a;
		String NBTData = "";
		String VehicleName = "";
		String VehicleID = "";

		// Slot 0 is read only when the open container hands out its slots as a map through
		// Supplier; otherwise the empty stack is used and the name check below does not match.
		key = (new Object() {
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
		// Both values become an empty string when the key has no tag, and a missing entry inside a
		// tag also reads as an empty string.
		VehicleID = key.func_77942_o() ? key.func_77978_p().func_74779_i("VehicleId") : "";
		VehicleName = key.func_77942_o() ? key.func_77978_p().func_74779_i("VehicleName") : "";

		if (key.func_82833_r().equals("Car keys")) {
			// Only keys with an empty or absent VRS tag take the garage path; other "Car keys"
			// skip the database and summon but still reach the success message.
			if ((key.func_77942_o() ? key.func_77978_p().func_74779_i("VRS") : "").equals("")) {
				// Datenbankverbindung konfigurieren
				String url = "jdbc:mysql://" + Dateiverwaltung.host + ":3306/" + Dateiverwaltung.databaseName + "?useSSL=true&requireSSL=true&verifyServerCertificate=true";
				String user = Dateiverwaltung.username;
				String password = Dateiverwaltung.password;
				String VehicleData = "";
				try (Connection connection = DriverManager.getConnection(url, user, password)) {

					// Pruefen, ob das Fahrzeug derzeit geparkt ist und an der angegebenen Position
					// steht
					String selectDataQuery = "SELECT VehicleName, VehicleData, ausgeparkt, x, y, z FROM garage WHERE VehicleId = ?";
					try (PreparedStatement preparedStatement = connection.prepareStatement(selectDataQuery)) {
						preparedStatement.setString(1, VehicleID);
						ResultSet resultSet = preparedStatement.executeQuery();

						// Only the first matching row is read; no row means the vehicle is in no
						// garage.
						if (resultSet.next()) {
							boolean isAlreadyUnparked = resultSet.getBoolean("ausgeparkt");
							if (isAlreadyUnparked) {
								((EntityPlayer) entity).func_146105_b(new TextComponentString(Dateiverwaltung.warning + "Fahrzeug bereits ausgeparkt!"), (true));
								return;
							} else {
								// Example: a vehicle parked at 10, 64, -5 and fetched from a block
								// at 10, 64, -4 fails the z comparison and returns with a warning.
								int garageX = resultSet.getInt("x");
								int garageY = resultSet.getInt("y");
								int garageZ = resultSet.getInt("z");

								// Pruefen, ob das Fahrzeug an einer anderen Garage eingeparkt ist
								if (x == garageX && y == garageY && z == garageZ) {
									// The row itself stays in the table, so a second attempt finds
									// ausgeparkt set and is refused.
									VehicleData = resultSet.getString("VehicleData");
									// Setze 'ausgeparkt' auf true
									String updateQuery = "UPDATE garage SET ausgeparkt = true WHERE VehicleId = ?";
									try (PreparedStatement updateStatement = connection.prepareStatement(updateQuery)) {
										updateStatement.setString(1, VehicleID);
										updateStatement.executeUpdate();
									}
								} else {
									((EntityPlayer) entity).func_146105_b(new TextComponentString(Dateiverwaltung.warning + "Das Fahrzeug wurde an einer anderen Garage eingeparkt!"), (true));
									return;
								}
							}
						} else {
							((EntityPlayer) entity).func_146105_b(new TextComponentString(Dateiverwaltung.warning + "Das Fahrzeug ist in keiner Garage eingeparkt!"), (true));
							return;
						}
					}
				} catch (SQLException e) {
					e.printStackTrace();
					((EntityPlayer) entity).func_146105_b(new TextComponentString(Dateiverwaltung.warning + "Fehler beim Ausparken!"), (true));
					return;
				}

				// Summoning happens only on the server side with a running server.
				if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
					entity.field_70170_p.func_73046_m().func_71187_D()
							.func_71556_a((new ICommandSender() {
								public String func_70005_c_() {
									return "";
								}

								public boolean func_70003_b(int permission, String command) {
									return true;
								}

								public World func_130014_f_() {
									return entity.field_70170_p;
								}

								public MinecraftServer func_184102_h() {
									return entity.field_70170_p.func_73046_m();
								}

								public boolean func_174792_t_() {
									return false;
								}

								public BlockPos func_180425_c() {
									return entity.func_180425_c();
								}

								public Vec3d func_174791_d() {
									return new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
								}

								public Entity func_174793_f() {
									return entity;
								}
							}),
									"summon dynamxmod:entity_car "
											+ (new Object() {
												// Reads the "cords" string from the tile entity at
												// the clicked block, or an empty string without one;
												// the command is the entity id, those coordinates,
												// then VehicleData in the slot summon uses for the
												// entity's data.
												public String getValue(BlockPos pos, String tag) {
													TileEntity tileEntity = world.func_175625_s(pos);
													if (tileEntity != null)
														return tileEntity.getTileData().func_74779_i(tag);
													return "";
												}
											}.getValue(new BlockPos(x, y, z), "cords"))
											+ "" + " " + "" + VehicleData);

					System.err.println("Debug: Entity wurde erfolgreich beschworen!");
				}
			}
			// The shown name drops every "vehicle_" part, e.g. vehicle_sedan becomes sedan.
			if (entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K) {
				((EntityPlayer) entity)
						.func_146105_b(
								new TextComponentString(
										(Dateiverwaltung.sucess + "Du hast e") + ("") + (VehicleName.replace("vehicle_", "")) + ("") + " Erfolgreich ausgeparkt"),
								(true));
			}
		}
	}
}
