// Stand-in for ACsGuis' fr.aym.acsguis.component.GuiComponent: a component with its style (nothing is drawn). Not the library's code.
package fr.aym.acsguis.component;

import fr.aym.acsguis.component.style.ComponentStyleManager;
import fr.aym.acsguis.component.style.PanelStyleManager;

public abstract class GuiComponent<T extends ComponentStyleManager> {
	protected T style;

	@SuppressWarnings("unchecked")
	public GuiComponent() {
		this.style = (T) new Style();
	}

	public GuiComponent<T> setCssClass(String cssClass) {
		// ACsGuis keeps the class; this drops it.
		return this;
	}

	/** The style a component gets (nothing is drawn, so nothing set on it is kept). */
	private static class Style implements PanelStyleManager {
		@Override
		public ComponentStyleManager setBackgroundColor(int color) {
			return this;
		}
	}
}
