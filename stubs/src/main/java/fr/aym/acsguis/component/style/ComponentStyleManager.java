// Stand-in for ACsGuis' fr.aym.acsguis.component.style.ComponentStyleManager (declares only what the mod calls); not the game's code.
package fr.aym.acsguis.component.style;

public interface ComponentStyleManager {
	ComponentStyleManager setBackgroundColor(int color);
}
