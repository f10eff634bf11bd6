/*
 * Turns certain blocks into timed swaps when a player breaks them on the server. For each break it
 * looks for a text file named after the block's coordinates and, if one exists, reads key=value
 * lines from it. It then puts the configured change block in place, cancels the break and
 * schedules the default block to return after the cooldown. The default block name goes through an
 * instance field but reaches the delayed task as a parameter, so a later break cannot alter a
 * reset that is already pending.
 */
package net.mcreator.sarosnewblocksmod;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@ElementsSarosNewBlocksModMod.ModElement.Tag
public class BRListener extends ElementsSarosNewBlocksModMod.ModElement {
    /**
     * Cleared before each file is read, so a file without a defaultblock line never reuses the
     * value from an earlier break.
     */
    private String defaultBlockName;

    public BRListener(ElementsSarosNewBlocksModMod instance) {
        super(instance, 272);
    }

    @Override
    public void initElements() {
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Registering on the Forge event bus is what makes onBlockBreak receive break events.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * Highest priority lets this handler run, and cancel the break, before handlers of lower
     * priority see it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        EntityPlayerMP player = (EntityPlayerMP) event.getPlayer();
        BlockPos pos = event.getPos();
        World world = player.func_130014_f_();
        MinecraftServer server = player.func_184102_h();

        // A block at (10, 64, -3), for example, is looked up as block_10_64_-3.txt.
        String fileName = "block_" + pos.func_177958_n() + "_" + pos.func_177956_o() + "_" + pos.func_177952_p() + ".txt";
        File blockFile = new File(new File(server.func_71238_n(), "config/minewache/mw-br"), fileName);

        if (blockFile.exists()) {
            try {
                FileReader reader = new FileReader(blockFile);
                BufferedReader bufferedReader = new BufferedReader(reader);
                String line;
                String changeBlock = null;
                int cooldownSeconds = 0;

                defaultBlockName = null;
                // Keys must start the line exactly and are case-sensitive. Unknown lines are
                // ignored, and a repeated key keeps its last value.
                while ((line = bufferedReader.readLine()) != null) {
                    if (line.startsWith("changeblock=")) {
                        changeBlock = line.substring("changeblock=".length());
                    } else if (line.startsWith("cooldown=")) {
                        String cooldownValue = line.substring("cooldown=".length());
                        cooldownSeconds = Integer.parseInt(cooldownValue);
                    } else if (line.startsWith("defaultblock=")) {
                        defaultBlockName = line.substring("defaultblock=".length());
                    }
                }
                bufferedReader.close();
                System.err.println("datei gefunden");

                // Without a changeblock line, or with a name that resolves to no block, the break
                // goes ahead normally and no reset is scheduled.
                if (changeBlock != null) {
                    Block block = Block.func_149684_b(changeBlock);
                    if (block != null) {
                        world.func_175656_a(pos, block.func_176223_P());
                        // The broken position is overwritten with the change block at once (the
                        // break is cancelled, so it stays); the default block is put back only
                        // after the cooldown.
                        event.setCanceled(true);
                        // The cooldown stays 0 when the file has no cooldown line.
                        scheduleBlockReset(world, pos, cooldownSeconds, defaultBlockName);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void scheduleBlockReset(World world, BlockPos pos, int cooldownSeconds, String defaultBlockName) {
        System.err.println("Schedule block reset in " + cooldownSeconds + " seconds.");
        // Each reset gets its own single-thread scheduler, which waits out the cooldown, hands
        // the reset to the server thread and ends.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(() -> world.func_73046_m().func_152344_a(() -> {
            Block defaultBlock = Block.func_149684_b(defaultBlockName);
            // An unknown default block name leaves the change block in place for good.
            if (defaultBlock != null) {
                world.func_175656_a(pos, defaultBlock.func_176223_P());
            }
        }), cooldownSeconds, TimeUnit.SECONDS);
        // Shutdown still lets the already scheduled delayed task run, and the thread ends once it
        // has finished.
        scheduler.shutdown();
    }

}
