// Stand-in for ACsGuis' fr.aym.acsguis.component.panel.GuiPanel (declares only what the mod calls); not the game's code.
package fr.aym.acsguis.component.panel;

import fr.aym.acsguis.component.GuiComponent;
import fr.aym.acsguis.component.style.PanelStyleManager;

public class GuiPanel extends GuiComponent<PanelStyleManager> {
	public GuiPanel(int x, int y, int width, int height) {
	}

	public GuiPanel add(GuiComponent component) {
		// The child is dropped; ACsGuis adds it.
		return this;
	}
}
