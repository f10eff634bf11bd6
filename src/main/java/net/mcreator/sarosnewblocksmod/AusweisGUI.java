/*
 * Builds a frame that shows one text label inside a panel, and supplies the stylesheet that styles
 * the frame's "main" class and the label's "gui_label" class.
 */
package net.mcreator.sarosnewblocksmod;

import fr.aym.acsguis.component.layout.GuiScaler;
import fr.aym.acsguis.component.panel.GuiFrame;
import fr.aym.acsguis.component.panel.GuiPanel;
import fr.aym.acsguis.component.textarea.GuiLabel;

import java.util.Collections;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class AusweisGUI extends GuiFrame
{

    public static final ResourceLocation RESOURCE_LOCATION = new ResourceLocation("saros_new_blocks_mod:css/register.css");
    private GuiLabel load;

    public AusweisGUI()
    {
        // The identity scaler leaves the frame's coordinates unscaled.
        super(new GuiScaler.Identity());

        this.style.setBackgroundColor(3);

        this.setCssClass("main");

        GuiPanel testgui = new GuiPanel(0, 0, 0, 0);

        testgui.add(new GuiLabel("DerTest")).setCssClass("gui_label");

        this.add(testgui);
    }

    @Override
    public List<ResourceLocation> getCssStyles()
    {
        // This stylesheet is the only one returned for this frame.
        return Collections.singletonList(RESOURCE_LOCATION);
    }

}
