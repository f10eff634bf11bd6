// Stand-in for ACsGuis' fr.aym.acsguis.component.panel.GuiFrame (declares only what the mod calls); not the game's code.
package fr.aym.acsguis.component.panel;

import fr.aym.acsguis.component.layout.GuiScaler;
import java.util.Collections;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public abstract class GuiFrame extends GuiPanel {
	public GuiFrame(GuiScaler scaler) {
		super(0, 0, 0, 0);
	}

	public List<ResourceLocation> getCssStyles() {
		return Collections.<ResourceLocation>emptyList();
	}
}
