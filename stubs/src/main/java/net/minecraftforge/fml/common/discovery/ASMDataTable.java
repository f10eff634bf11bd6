// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.discovery.ASMDataTable: which classes carry which annotation, found by scanning the mod's classes; not Forge's code.
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ASMDataTable {
	private final Map<String, Set<ASMData>> byAnnotation = new TreeMap<>();

	public void addASMData(String annotationName, String className) {
		byAnnotation.computeIfAbsent(annotationName, k -> new LinkedHashSet<>()).add(new ASMData(className));
	}

	public Set<ASMDataTable.ASMData> getAll(String annotation) {
		return Collections.unmodifiableSet(byAnnotation.getOrDefault(annotation, Collections.<ASMData>emptySet()));
	}

	/**
	 * Forge's ASMData also names the annotated member; this keeps only the class.
	 */
	public static class ASMData {
		private final String className;

		public ASMData(String className) {
			this.className = className;
		}

		public String getClassName() {
			return this.className;
		}
	}
}
