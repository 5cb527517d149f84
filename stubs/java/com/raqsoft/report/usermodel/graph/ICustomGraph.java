// Stand-in of the host's report engine: a custom graph drawn by a plug-in.
package com.raqsoft.report.usermodel.graph;

import com.raqsoft.report.usermodel.Context;

import java.awt.Graphics2D;
import java.util.Map;

public interface ICustomGraph {
	void draw(Graphics2D g, StringBuffer out);

	String[] getParamNames();

	void setContext(Context context);

	void setHeight(float height);

	void setParams(Map values);

	void setWidth(float width);
}
