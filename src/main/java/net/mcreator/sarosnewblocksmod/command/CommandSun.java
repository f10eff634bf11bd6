/*
 * Registers a "sun" command that, when run without arguments, resets the weather of world 0
 * through its world info. It sets three weather values to zero and two weather flags to false,
 * then sends a confirmation. Any argument draws a warning and changes nothing. Use is gated by
 * level 2 plus a named permission node.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.sarosnewblocksmod.Dateiverwaltung;
import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.LangNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag

public class CommandSun extends ElementsSarosNewBlocksModMod.ModElement {

	public CommandSun(ElementsSarosNewBlocksModMod instance) {

	    super(instance, 264);

	}

	public void serverLoad(FMLServerStartingEvent event) {

		event.registerServerCommand(new CommandHandler());

	}

	public static class CommandHandler implements ICommand {
        /**
         * These constants are static, so the colour strings are read from Dateiverwaltung once,
         * when the class is loaded, and are shared by all instances.
         */
        private static final String PERMISSION = "sarosnewblocksmod.command.sun";
        private static final String STANDARD_COLOR = Dateiverwaltung.standard;
        private static final String WARNING_COLOR = Dateiverwaltung.warning;

        public int compareTo(ICommand c) {
            return this.func_71517_b().compareTo(c.func_71517_b());
        }

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            return sender.func_70003_b(2, PERMISSION);
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            // No argument completion is offered, which matches the command refusing all arguments.
            return new ArrayList<>();
        }

        @Override
        public boolean func_82358_a(String[] string, int index) {
            return false;
        }

        @Override
        public String func_71517_b() {
            return "sun";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            // The usage string is resolved from a translation key each time it is requested.
            return new TextComponentTranslation("command.sun.usage").func_150254_d();
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] cmd) {
            // Any argument, e.g. "/sun now", stops here before the weather is touched.
            if (cmd.length > 0) {
                // If any arguments are provided
                LangNetworkHandler.sendTranslationMessage(sender, "command.sun.no_arguments", WARNING_COLOR);
                return;
            }

            // Clear rain and thunder in the Overworld
            server.func_71218_a(0).func_72912_H().func_176142_i(0);
            // Each call fetches world 0 and its info again, and only that world is changed, so
            // other worlds keep their own weather state.
            server.func_71218_a(0).func_72912_H().func_76080_g(0);
            server.func_71218_a(0).func_72912_H().func_76090_f(0);
            server.func_71218_a(0).func_72912_H().func_76084_b(false);
            server.func_71218_a(0).func_72912_H().func_76069_a(false);

            // The confirmation is sent unconditionally once all five setters have run.
            LangNetworkHandler.sendTranslationMessage(sender, "command.sun.weather_cleared", STANDARD_COLOR);
        }



    }

}
