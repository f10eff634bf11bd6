// Stand-in for ACsGuis' fr.aym.acsguis.component.style.PanelStyleManager (declares only what the mod calls); not the game's code.
package fr.aym.acsguis.component.style;

public interface PanelStyleManager extends ComponentStyleManager {
}
