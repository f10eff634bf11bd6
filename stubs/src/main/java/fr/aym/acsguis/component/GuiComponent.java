// Stand-in for ACsGuis' fr.aym.acsguis.component.GuiComponent: a component with its CSS class and style (nothing is drawn). Not the library's code.
package fr.aym.acsguis.component;

import fr.aym.acsguis.component.style.ComponentStyleManager;
import fr.aym.acsguis.component.style.PanelStyleManager;

public abstract class GuiComponent<T extends ComponentStyleManager> {
	protected T style;

	private String cssClass;

	@SuppressWarnings("unchecked")
	public GuiComponent() {
		this.style = (T) new Style();
	}

	public GuiComponent<T> setCssClass(String cssClass) {
		this.cssClass = cssClass;
		return this;
	}

	public String getCssClass() {
		return cssClass;
	}

	public T getStyle() {
		return style;
	}

	/** The style a component gets: what is set on it. */
	private static class Style implements PanelStyleManager {
		private int backgroundColor;

		@Override
		public ComponentStyleManager setBackgroundColor(int color) {
			this.backgroundColor = color;
			return this;
		}

		@Override
		public int getBackgroundColor() {
			return backgroundColor;
		}
	}
}
