/*
 * Validates the text of the "text:setbetrag" field from a GUI state map and, when it is a positive
 * whole number, writes that number under "betrag" to the held stack's compound and to the entity's
 * getEntityData compound. Control runs through one long short-circuit chain: a run of contains
 * tests on listed characters, then a trim-and-parseInt that must give more than 0. Every test
 * builds the text again through its own anonymous getText object, so all checks and both writes
 * rely on the field not changing during one call. A success or error message is sent through
 * func_146105_b only to an EntityPlayer while field_72995_K is false.
 */
package net.mcreator.sarosnewblocksmod.procedure;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class ProcedureSetbetraggui extends ElementsSarosNewBlocksModMod.ModElement {
	/**
	 * Holds no state of its own: the constructor only forwards the instance and 119 to ModElement,
	 * and executeProcedure is static, so callers need no instance to run it.
	 */
	public ProcedureSetbetraggui(ElementsSarosNewBlocksModMod instance) {
		super(instance, 119);
	}

	/**
	 * Runs the handler for the amount text field "text:setbetrag". If the text holds none of the
	 * listed characters and is a whole number above 0, the amount is stored as an int "betrag" in
	 * two places: the NBT of the held item and the entity's persistent data. Otherwise the player
	 * gets an error message. Both required dependencies must be in the map; a missing one is
	 * logged to stderr and nothing else happens.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each dependency is tested with get == null, so a key mapped to null counts as missing in
		// the same way as an absent key.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure Setbetraggui!");
			return;
		}
		// The entity test runs first, so when both keys are missing only the entity line is
		// printed and the method returns before guistate is looked at.
		if (dependencies.get("guistate") == null) {
			System.err.println("Failed to load dependency guistate for procedure Setbetraggui!");
			return;
		}
		// These casts throw ClassCastException if the map holds another type under these keys; the
		// null checks above do not cover that case.
		Entity entity = (Entity) dependencies.get("entity");
		// guistate is a raw HashMap, so every lookup below returns Object and has to be cast to
		// GuiTextField by hand.
		HashMap guistate = (HashMap) dependencies.get("guistate");
		// The field text is read again for every character tested, and the || chain stops at the
		// first hit. All the reads see the same text because nothing in between changes the field.
		// The last check parses the text as below: what is empty, not a whole number, out of int
		// range, 0 or negative (a missing "text:setbetrag" reads as "") is refused as well.
		if (!(new Object() {
			public String getText() {
				// _setval starts as "", so getText never returns null and the contains, trim and
				// parseInt calls that use its result always get a String.
				String _setval = "";
				// A value under "text:setbetrag" that is not a GuiTextField makes this cast throw
				// out of executeProcedure, before any message is sent or anything is written.
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("a") || new Object() {
			// Worked example: "4a2" meets contains("a") in the test just before this object, so ||
			// stops, the negated value is false and control goes to the error branch without
			// building the remaining objects or parsing; "42" passes every test and reaches the
			// parse.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("b") || new Object() {
			// Each test creates a new anonymous Object subclass only to call getText once; the
			// instances hold no fields and are dropped right after their contains call.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("c") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("d") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("e") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("f") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("g") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("h") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("i") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("j") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("k") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("l") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("m") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("n") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("o") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("p") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("q") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("r") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("s") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("t") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("u") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("v") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("w") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("x") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("y") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("z") || new Object() {
			// The tests are case-sensitive, so upper case has its own run; "12E3" passes every
			// lower-case test and stops in this run at contains("E").
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("A") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("B") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("C") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("D") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("E") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("F") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("G") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("H") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("I") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("J") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("K") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("L") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("M") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("N") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("O") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("P") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("Q") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("R") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("S") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("T") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("U") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("V") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("W") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("X") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("Y") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("Z") || new Object() {
			// From here the chain tests punctuation and symbols; "1,5" stops at this comma test.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains(",") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("'") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("#") || new Object() {
			// Expression-like input such as "2*3" or "10/2" stops at the "*" or "/" test, so
			// nothing is ever evaluated and only a plain integer can reach the parse.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("*") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("~") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("?") || new Object() {
			// Non-ASCII characters such as "ß", "§", "€" and "°" are matched by contains as single
			// chars, the same way as the ASCII ones.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("ß") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("}") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("[") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("]") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("{") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("[") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("=") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains(")") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("(") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("/") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("&") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("%") || new Object() {
			// Currency signs "$" and "€" are listed, so "5$" or "5€" is refused at its own test
			// instead of being read as 5.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("$") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("§") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("\"") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("!") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("€") || new Object() {
			// Only upper-case "Ü" and "Ö" are listed; lower-case "ü", "ö" or "ä" pass the list but
			// make parseInt fail below, so the outcome is the same refusal.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("Ü") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("Ö") || new Object() {
			// Decimal input such as "2.5" stops at this test, so only whole numbers can reach the
			// parse.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains(".") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains(";") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains(":") || new Object() {
			// Grouped digits such as "1_000" stop at this test, just as "1'000" stops at the "'"
			// test and "1.000" at the "." test; the amount has to be typed as 1000.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("_") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("<") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains(">") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("|") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("^") || new Object() {
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("°") || new Object() {
			// The list has no "-", "+" or whitespace test, so such text falls through to the
			// parse: "-3" parses to -3 and is refused by <= 0, while "+7" parses to 7 and is
			// accepted.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText().contains("`") || new Object() {
			// convert turns every parseInt failure into 0, so text the list misses that is still
			// not a number, such as "4ä" or "1 2", and values beyond int range, such as
			// "3000000000", are refused by <= 0 together with a literal "0".
			int convert(String s) {
				try {
					// An inner space as in "4 2" survives trim and makes parseInt throw, which
					// convert turns into 0; tabs or newlines at either end are removed like
					// spaces.
					return Integer.parseInt(s.trim());
				} catch (Exception e) {
				}
				return 0;
			}
		}.convert(new Object() {
			// This getText call feeds only the final parse; it is a separate read from those used
			// by the contains tests.
			public String getText() {
				String _setval = "";
				GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
				if (_tf != null) {
					_setval = _tf.func_146179_b();
				}
				return _setval;
			}
		}.getText()) <= 0)) {
			// The success message is sent before the writes below, and only under this guard,
			// while the writes themselves run for any entity that passed the checks, player or
			// not.
			if (entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K)
				((EntityPlayer) entity).func_146105_b(new TextComponentString(TextFormatting.GREEN + "Betrag wurde gesetzt"), (false));
			// func_184614_ca is called only when entity is an EntityLivingBase; for any other
			// entity _stack is ItemStack.field_190927_a and the compound steps below act on that
			// stack.
			ItemStack _stack = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_184614_ca() : ItemStack.field_190927_a;
			// A new compound is attached only when func_77942_o reports none, so that func_77978_p
			// in the next statement reads the stack's compound for the write.
			if (!_stack.func_77942_o())
				_stack.func_77982_d(new NBTTagCompound());
			// The value saved on the item is the same parsed number as the one saved on the entity
			// below. Any change to the parsing has to be made here, below and in the check above, or
			// the copies will differ.
			_stack.func_77978_p().func_74780_a("betrag", (new Object() {
				// parseInt runs after trim, so " 42 " becomes 42. Text that does not parse never
				// gets here: the check above refused it.
				int convert(String s) {
					try {
						return Integer.parseInt(s.trim());
					} catch (Exception e) {
					}
					return 0;
				}
			}.convert((new Object() {
				// This is another separate read of the field: the stack write and the entity write
				// each read and parse the text on their own instead of sharing one value.
				public String getText() {
					String _setval = "";
					GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
					if (_tf != null) {
						_setval = _tf.func_146179_b();
					}
					return _setval;
				}
			}.getText()))));
			// getEntityData gives the entity's own compound, and the value goes there under the
			// same "betrag" key and through the same func_74780_a call as on the stack, so both
			// copies hold the same number while the text is unchanged.
			entity.getEntityData().func_74780_a("betrag", (new Object() {
				int convert(String s) {
					try {
						return Integer.parseInt(s.trim());
					} catch (Exception e) {
					}
					return 0;
				}
			}.convert((new Object() {
				public String getText() {
					String _setval = "";
					GuiTextField _tf = (GuiTextField) guistate.get("text:setbetrag");
					if (_tf != null) {
						_setval = _tf.func_146179_b();
					}
					return _setval;
				}
			}.getText()))));
		} else {
			// This branch writes nothing, so any "betrag" already stored on the stack or entity
			// stays as it was; one message covers every refusal, whether it comes from a listed
			// character, a blank field, 0, a negative number or an overflow.
			if (entity instanceof EntityPlayer && !entity.field_70170_p.field_72995_K)
				((EntityPlayer) entity).func_146105_b(new TextComponentString(Dateiverwaltung.warning + "You can only use numbers"), (false));
		}
	}

}
