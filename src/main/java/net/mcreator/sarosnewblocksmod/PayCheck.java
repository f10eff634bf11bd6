/*
 * Pays each online player a periodic amount into their balance through the shared EcoGlobal
 * instance. This only happens while Dateiverwaltung enables MySQL use. A counter advances on the
 * START phase of every server tick. Once it reaches payCheckInterval and pay checks are enabled, a
 * player with a tag starting with "Job_" gets the salary from a per-job rank file, and every other
 * player gets the flat payCheckCount. Each payment is announced in chat before the balance is
 * credited.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class PayCheck extends ElementsSarosNewBlocksModMod.ModElement {

	/**
	 * Static, so all instances share it, and each construction replaces it with a new EcoGlobal.
	 */
	static EcoGlobal pay;
	
    /**
     * Reset only inside the enablePayCheck branch. While pay checks are disabled it keeps climbing
     * past the interval, so the first qualifying tick after they are enabled pays at once.
     */
    private int tickCounter;
    private ArrayList<String> rankNames;

    public PayCheck(ElementsSarosNewBlocksModMod instance) {
        super(instance, 125);
        this.tickCounter = 0;
        this.rankNames = new ArrayList<>();
        pay = new EcoGlobal(instance);
        // Without this registration onServerTick never receives tick events and no one is paid.
        MinecraftForge.EVENT_BUS.register(this);
    }
    
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (!Dateiverwaltung.useMySQL) {
            return; // MySQL ist deaktiviert, daher wird die Funktion nicht ausgeführt.
        }
        // Counting one phase gives a single increment per server tick; with an interval of 100, a
        // payout happens on every 100th counted tick.
        if (event.phase == TickEvent.Phase.START) {
            tickCounter++;
            if (tickCounter >= Dateiverwaltung.payCheckInterval) {
                if (Dateiverwaltung.enablePayCheck) {
                    // With no server instance nobody is paid in this round, but the counter is
                    // still reset below.
                    if (FMLCommonHandler.instance().getMinecraftServerInstance() != null) {
                        double payCheckCount = Dateiverwaltung.payCheckCount;
                        for (EntityPlayerMP player : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
                            String playerName = player.func_70005_c_(); // Spielername des aktuellen Spielers abrufen
                            boolean hasJob = false;
                            double playerSalary = 0.0;
                            // A player without any "Job_" tag counts as unemployed and takes the
                            // else branch with payCheckCount.
                            for (String tag : player.func_184216_O()) {
                                if (tag.startsWith("Job_")) {
                                    hasJob = true;
                                    break;
                                }
                            }
                            if (hasJob) {
                                String jobName = "";
                                String rankName = "";
                                
                                // Durchlaufe alle Tags und suche nach dem Job und Rang-Tag
                                for (String tag : player.func_184216_O()) {
                                    if (tag.startsWith("Job_")) {
                                        // Expects the form "Job_<job>_<rank>"; a tag like
                                        // "Job_Miner" with no rank gets the empty rank (so no salary),
                                        // and extra underscores are cut off after the rank.
                                        String[] parts = tag.split("_");
                                        jobName = parts[1]; // Extrahiere den Jobnamen
                                        rankName = parts.length > 2 ? parts[2] : ""; // Extrahiere den Rang
                                        break;
                                    }
                                }
                                
                                // Verwenden Sie nun sowohl den Jobnamen als auch den Rang, um das Gehalt zu ermitteln
                                playerSalary = getRankSalary(jobName, rankName);
                                // A missing rank file or rank line makes getRankSalary return 0.0,
                                // so the player is told of and credited a zero salary.
                                String message = Dateiverwaltung.standard + "Du hast Gehalt in H\u00f6he von " + Dateiverwaltung.sucess + playerSalary + "\u20ac " + Dateiverwaltung.standard + "erhalten";
                                player.func_145747_a(new TextComponentString(message));
                                pay.addBalance(player,playerSalary);
                            } else {
                                String message = Dateiverwaltung.standard + "Du hast Arbeitslosengeld in H\u00f6he von " + Dateiverwaltung.sucess + payCheckCount + "\u20ac" + Dateiverwaltung.standard + "erhalten";
                                player.func_145747_a(new TextComponentString(message));
                                pay.addBalance(player,payCheckCount);
                            }
                        }
                    }
                    tickCounter = 0;
                }
            }
        }
    }

    /**
     * Reads config/minewache/mw-ranks/ranks/<job>.txt, one "<rank>;<salary>" entry per line. The
     * first line whose first field equals rankName exactly wins, so "Chef;250.5" with rank "Chef"
     * gives 250.5. A missing file, no match, a read error or a non-numeric salary all give 0.0;
     * the last two also print a stack trace.
     */
    private double getRankSalary(String jobName, String rankName) {
        File rankDir = new File("config/minewache/mw-ranks/ranks");
        File jobFile = new File(rankDir, jobName + ".txt");
        try {
            if (jobFile.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(jobFile));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Fields after the second are ignored. The empty rank from a tag without a
                    // rank part matches only a line beginning with a semicolon, such as ";10".
                    String[] parts = line.split(";");
                    if (parts.length >= 2 && parts[0].equals(rankName)) {
                        reader.close();
                        return Double.parseDouble(parts[1]);
                    }
                }
                reader.close();
            }
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        return 0.0;
    }

}
