/*
 * Deposits euro items from slot 0 of a player's open container into their account. The stack's
 * item is matched against nine euro denominations and its count multiplied by that face value. On
 * a match the sum is credited through the shared EcoGlobal object, the player is told, and the
 * slot is replaced by one air stack. Any other item gets a warning and stays in place. With the
 * MySQL option off the player's screen is closed and nothing is deposited.
 */
package net.mcreator.sarosnewblocksmod.procedure;

import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.EcoGlobal;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.item.ItemEuro1;
import net.mcreator.sarosnewblocksmod.item.ItemEuro10;
import net.mcreator.sarosnewblocksmod.item.ItemEuro100;
import net.mcreator.sarosnewblocksmod.item.ItemEuro2;
import net.mcreator.sarosnewblocksmod.item.ItemEuro20;
import net.mcreator.sarosnewblocksmod.item.ItemEuro200;
import net.mcreator.sarosnewblocksmod.item.ItemEuro5;
import net.mcreator.sarosnewblocksmod.item.ItemEuro50;
import net.mcreator.sarosnewblocksmod.item.ItemEuro500;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentString;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ProcedureEinzahlen extends ElementsSarosNewBlocksModMod.ModElement {

    /**
     * Reassigned by each constructor call, so executeProcedure needs the mod element to have been
     * built first.
     */
    static EcoGlobal konto;

    public ProcedureEinzahlen(ElementsSarosNewBlocksModMod instance) {
        super(instance, 104);
        konto = new EcoGlobal(instance);
    }


    public static void executeProcedure(Map<String, Object> dependencies) {
        if (!Dateiverwaltung.useMySQL) {
            System.err.println("Achtung: MySQL ist nicht aktiviert. Einige Funktionen stehen moeglicherweise nicht zur Verfuegung.");
            // This branch comes before the null check below; instanceof is false for null, so a
            // missing entity just skips the close.
            Entity entity = (Entity) dependencies.get("entity");
            if (entity instanceof EntityPlayer) {
                ((EntityPlayer) entity).func_71053_j();
            }
            return;
        }
        if (dependencies.get("entity") == null) {
            System.err.println("Failed to load dependency entity for procedure Einzahlen!");
            return;
        }
        Entity entity = (Entity) dependencies.get("entity");
        Item euro = null;
        // A non-player entity makes this cast throw.
        EntityPlayer player = (EntityPlayer) entity;
        String name = player.func_70005_c_();

        konto.getBalance(player);
        double amount = 0;
        double einzahlen = 0;

        // The count comes from slot 0, read the same way again below; a container that does not
        // supply its slots as a map yields the empty stack with count 0.
        amount = (new Object() {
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
        }.getItemStack(0)).func_190916_E();
        euro = (new Object() {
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
        }.getItemStack(0)).func_77973_b();
        // Items are single shared instances, so comparing identity with a fresh stack's item
        // works; example: 3 items of the 50 denomination give 3 * 50 = 150.
        if (euro == new ItemStack(ItemEuro500.block, 1).func_77973_b()) {
            einzahlen = amount * 500;
        } else {
            if (euro == new ItemStack(ItemEuro200.block, 1).func_77973_b()) {
                einzahlen = amount * 200;
            } else {
                if (euro == new ItemStack(ItemEuro100.block, 1).func_77973_b()) {
                    einzahlen = amount * 100;
                } else {
                    if (euro == new ItemStack(ItemEuro50.block, 1).func_77973_b()) {
                        einzahlen = amount * 50;
                    } else {
                        if (euro == new ItemStack(ItemEuro20.block, 1).func_77973_b()) {
                            einzahlen = amount * 20;
                        } else {
                            if (euro == new ItemStack(ItemEuro10.block, 1).func_77973_b()) {
                                einzahlen = amount * 10;
                            } else {
                                if (euro == new ItemStack(ItemEuro5.block, 1).func_77973_b()) {
                                    einzahlen = amount * 5;
                                } else {
                                    if (euro == new ItemStack(ItemEuro2.block, 1).func_77973_b()) {
                                        einzahlen = amount * 2;
                                    } else {
                                        if (euro == new ItemStack(ItemEuro1.block, 1).func_77973_b()) {
                                            einzahlen = amount;
                                        } else {
                                            // An empty slot or any other item lands here;
                                            // einzahlen stays 0, so nothing below runs.
                                            if (entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K) {
                                                ((EntityPlayer) entity).func_146105_b(new TextComponentString((Dateiverwaltung.warning + "Du Kannst nur Geld einzahlen!")), (true));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A matched item always comes from a non-empty stack, so its count is at least 1 and the
        // sum is never 0.
        if ((einzahlen != 0)) {
            if (entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K) {
                ((EntityPlayer) entity).func_146105_b(new TextComponentString(Dateiverwaltung.standard + "Du hast " + Dateiverwaltung.sucess + ("" + einzahlen) + ("" + Dateiverwaltung.standard + "eingezahlt!")), (true));
            }
            // The credit is made on the server side only, after the message; the sum there is a
            // double, so 150 is shown as 150.0.
            if (entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K) {
                konto.addBalance(player, einzahlen);
            }
            if (entity instanceof EntityPlayerMP) {
                Container _current = ((EntityPlayerMP) entity).field_71070_bA;
                if (_current instanceof Supplier) {
                    Object invobj = ((Supplier) _current).get();
                    if (invobj instanceof Map) {
                        // The single air stack replaces the whole deposited stack, and the change
                        // broadcast that follows lets the client see the cleared slot.
                        ItemStack _setstack = new ItemStack(Blocks.field_150350_a, 1);
                        _setstack.func_190920_e(1);
                        ((Slot) ((Map) invobj).get(0)).func_75215_d(_setstack);
                        _current.func_75142_b();
                    }
                }
            }
        }
    }
}
