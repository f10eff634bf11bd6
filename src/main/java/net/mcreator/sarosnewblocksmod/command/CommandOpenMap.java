/*
 * Builds a top-down colour map of a square area centred on the calling player, saves it as a PNG
 * in the world save directory and sends the same bytes to that player through PngNetworkHandler.
 * The handler bounds the optional size, then for each column calls getHighestBlockY to find the
 * topmost non-air block. It colours that block from its map colour and darkens it by height. Work
 * grows with size squared times the world height, since every column is scanned from the top.
 */
package net.mcreator.sarosnewblocksmod.command;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.mcreator.sarosnewblocksmod.ElementsSarosNewBlocksModMod;
import net.mcreator.sarosnewblocksmod.network.PngNetworkHandler;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class CommandOpenMap extends ElementsSarosNewBlocksModMod.ModElement {
    public CommandOpenMap(ElementsSarosNewBlocksModMod instance) {
        super(instance, 390);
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

        @Override
        public boolean func_184882_a(MinecraftServer server, ICommandSender sender) {
            return true;
        }

        @Override
        public List<String> func_71514_a() {
            return new ArrayList<>();
        }

        @Override
        public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, BlockPos pos) {
            return new ArrayList<>();
        }

        @Override
        public boolean func_82358_a(String[] args, int targetIndex) {
            return false;
        }

        @Override
        public String func_71517_b() {
            return "openmap";
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/openmap <size>";
        }

        @Override
        public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
            if (!(sender instanceof EntityPlayer)) {
                sender.func_145747_a(new TextComponentTranslation("This command can only be run by a player.", new Object[0]));
                return;
            }

            EntityPlayer player = (EntityPlayer) sender;
            World world = player.func_130014_f_();
            int size = 256; // Default map size
            // A parse failure leaves size at 256, so only one warning is sent for it. Out-of-range
            // values also fall back to 256: 0, -5 or 2048 are reset, while 1024 is accepted.
            if (args.length > 0) {
                try {
                    size = Integer.parseInt(args[0]);
                } catch (NumberFormatException e) {
                    sender.func_145747_a(new TextComponentTranslation("Invalid size argument. Using default size 256.", new Object[0]));
                }
                // Above 1024 the image and the column scan take too much memory and time.
                if (size <= 0 || size > 1024) {
                    size = 256;
                    sender.func_145747_a(new TextComponentTranslation("Invalid size argument. Using default size 256.", new Object[0]));
                }
            }

            BlockPos playerPos = player.func_180425_c();
            int startX = playerPos.func_177958_n() - (size / 2);
            // The area is centred on the player: with size 256 and the player at x=100, startX is
            // 100 - 128 = -28, covering x from -28 to 227.
            int startZ = playerPos.func_177952_p() - (size / 2);

            // Columns with no block keep the image's initial black pixel, because setRGB is
            // skipped for them.
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);

            int maxHeight = world.func_72800_K(); // Get the maximum build height

            for (int x = 0; x < size; x++) {
                for (int z = 0; z < size; z++) {
                    BlockPos pos = new BlockPos(startX + x, 0, startZ + z);
                    int highestY = getHighestBlockY(world, pos);
                    if (highestY >= 0) {
                        pos = new BlockPos(startX + x, highestY, startZ + z);
                        // baseColor is treated as packed RGB, with red in bits 16-23, green in
                        // 8-15 and blue in 0-7, which the shifts below unpack.
                        int baseColor = world.func_180495_p(pos).func_185909_g(world, pos).field_76291_p;

                        // Adjust shading based on height relative to maxHeight
                        float heightFactor = (float) highestY / maxHeight;
                        // Lower surfaces are darker: the factor rises linearly from 0.5 at y=0 to
                        // 1.0 at three quarters of maxHeight and stays 1.0 above. With maxHeight
                        // 256, a top block at y=96 gives 96/256 = 0.375, 0.375/0.75 = 0.5 and a
                        // factor of 1 - 0.5 * 0.5 = 0.75.
                        float darknessFactor = 1.0f - 0.5f * (1.0f - Math.min(heightFactor, 0.75f) / 0.75f);

                        int r = (int) (((baseColor >> 16) & 0xFF) * darknessFactor);
                        int g = (int) (((baseColor >> 8) & 0xFF) * darknessFactor);
                        int b = (int) ((baseColor & 0xFF) * darknessFactor);

                        // Ensure RGB values are within bounds
                        r = Math.min(Math.max(r, 0), 255);
                        g = Math.min(Math.max(g, 0), 255);
                        b = Math.min(Math.max(b, 0), 255);

                        int color = (r << 16) | (g << 8) | b;
                        // Image x follows world x and image y follows world z, so lower z values
                        // appear at the top of the picture.
                        image.setRGB(x, z, color);
                    }
                }
            }

            File worldDirectory = server.func_71218_a(0).func_72860_G().func_75765_b();
            // The file is named after the player, so a later /openmap by the same player
            // overwrites the previous image.
            File outputFile = new File(worldDirectory, player.func_70005_c_() + ".png"); // Named after the player
            try {
                ImageIO.write(image, "PNG", outputFile);
                sender.func_145747_a(new TextComponentTranslation("Map saved as " + player.func_70005_c_() + ".png in the world directory", new Object[0]));

                // The packet carries the bytes just written, read back from disk. The success
                // message is sent before this read, so a read failure produces both it and the
                // error message.
                byte[] imageData = Files.readAllBytes(outputFile.toPath());
                PngNetworkHandler.PngPacket packet = new PngNetworkHandler.PngPacket(player.func_70005_c_() + ".png", imageData);
                PngNetworkHandler.INSTANCE.sendTo(packet, (EntityPlayerMP) player);
            } catch (IOException e) {
                e.printStackTrace();
                sender.func_145747_a(new TextComponentTranslation("Error saving map", new Object[0]));
            }
        }

        /**
         * Scans downward from the value of func_72800_K to y=0 and returns the first y whose block
         * is not air, or -1 when the whole column is air; pos supplies only x and z.
         */
        private int getHighestBlockY(World world, BlockPos pos) {
            for (int y = world.func_72800_K(); y >= 0; y--) {
                BlockPos checkPos = new BlockPos(pos.func_177958_n(), y, pos.func_177952_p());
                if (!world.func_180495_p(checkPos).func_177230_c().isAir(world.func_180495_p(checkPos), world, checkPos)) {
                    return y;
                }
            }
            return -1; // No block found
        }
    }
}
