/*
 * File extensions JSON and ZIP, whose toString returns the dotted extension.
 */
package app.core;

public enum FileFormat {
	JSON(".json"),
	ZIP(".zip");
	public final String label;

	FileFormat(String label) {
		this.label = label;
	}

	@Override
	public final String toString() {
		return label;
	}
}
