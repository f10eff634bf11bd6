// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.Event (declares only what the mod calls); not Forge's code.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
	private boolean canceled;

	public void setCanceled(boolean cancel) {
		this.canceled = cancel;
	}

	public boolean isCanceled() {
		return canceled;
	}
}
