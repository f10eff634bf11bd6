// Stand-in for ACsGuis' fr.aym.acsguis.component.panel.GuiPanel (declares only what the mod calls); not the game's code.
package fr.aym.acsguis.component.panel;

import fr.aym.acsguis.component.GuiComponent;
import fr.aym.acsguis.component.style.PanelStyleManager;
import java.util.ArrayList;
import java.util.List;

public class GuiPanel extends GuiComponent<PanelStyleManager> {
	private int x;

	private int y;

	private int width;

	private int height;

	private final List<GuiComponent> childComponents = new ArrayList<>();

	public GuiPanel(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public GuiPanel add(GuiComponent component) {
		childComponents.add(component);
		return this;
	}

	public List<GuiComponent> getChildComponents() {
		return childComponents;
	}
}
