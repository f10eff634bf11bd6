// Stand-in for ACsGuis' fr.aym.acsguis.component.GuiComponent (declares only what the mod calls); not the game's code.
package fr.aym.acsguis.component;

import fr.aym.acsguis.component.style.ComponentStyleManager;

public abstract class GuiComponent<T extends ComponentStyleManager> {
	protected T style;

	public GuiComponent<T> setCssClass(String cssClass) {
		throw new UnsupportedOperationException("stand-in: GuiComponent.setCssClass");
	}
}
