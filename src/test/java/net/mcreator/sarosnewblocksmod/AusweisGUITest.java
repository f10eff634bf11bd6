package net.mcreator.sarosnewblocksmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import fr.aym.acsguis.component.panel.GuiPanel;
import fr.aym.acsguis.component.textarea.GuiLabel;

class AusweisGUITest {
	/** Nothing in the mod opens this frame; it is built as ACsGuis would build it. */
	@Test
	void theFrameHoldsAPanelWithItsLabel() {
		AusweisGUI frame = new AusweisGUI();
		assertEquals("main", frame.getCssClass());
		assertEquals(3, frame.getStyle().getBackgroundColor());
		assertEquals("[saros_new_blocks_mod:css/register.css]", frame.getCssStyles().toString());
		GuiPanel panel = (GuiPanel) frame.getChildComponents().get(0);
		// add gives back the panel, so the panel, not the label, gets the class gui_label
		assertEquals("gui_label", panel.getCssClass());
		GuiLabel label = (GuiLabel) panel.getChildComponents().get(0);
		assertEquals("DerTest", label.getText());
		assertNull(label.getCssClass());
	}
}
