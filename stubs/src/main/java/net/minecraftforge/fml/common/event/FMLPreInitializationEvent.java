// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLPreInitializationEvent (declares only what the mod calls); not Forge's code.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class FMLPreInitializationEvent extends FMLStateEvent {
	private final File configDirectory;
	private final ASMDataTable asmData;

	public FMLPreInitializationEvent(File configDirectory, ASMDataTable asmData) {
		this.configDirectory = configDirectory;
		this.asmData = asmData;
	}

	public File getModConfigurationDirectory() {
		return configDirectory;
	}

	public ASMDataTable getAsmData() {
		return asmData;
	}
}
