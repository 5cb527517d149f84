// Stand-in of the host's report designer: a dataset panel that a plug-in may register.
package com.raqsoft.report.ide.custom;

import java.awt.Component;
import java.util.Map;
import java.util.Vector;

public interface IPanelDataSet {
	void refresh(Map<String, Vector<String>> dsColsMap);

	Component getComponent();
}
