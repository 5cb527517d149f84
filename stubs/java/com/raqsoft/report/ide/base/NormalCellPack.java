// Stand-in of the host's report designer: a preset cell of the dataset tree.
package com.raqsoft.report.ide.base;

public class NormalCellPack {
	private String name;
	private boolean system;

	public NormalCellPack(String name, boolean system) {
		this.name = name;
		this.system = system;
	}

	public String getName() {
		return name;
	}

	public boolean isSystem() {
		return system;
	}
}
