// Stand-in for ACsGuis' fr.aym.acsguis.component.layout.GuiScaler (declares only what the mod calls); not the game's code.
package fr.aym.acsguis.component.layout;

public interface GuiScaler {
	public class Identity implements GuiScaler {
		public Identity() {
		}
	}
}
