// Stand-in for ACsGuis' fr.aym.acsguis.component.textarea.GuiLabel (declares only what the mod calls); not the game's code.
package fr.aym.acsguis.component.textarea;

import fr.aym.acsguis.component.GuiComponent;
import fr.aym.acsguis.component.style.ComponentStyleManager;

public class GuiLabel extends GuiComponent<ComponentStyleManager> {
	/**
	 * The text is dropped; ACsGuis shows it.
	 */
	public GuiLabel(String text) {
	}
}
