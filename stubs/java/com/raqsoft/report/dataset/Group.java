// Stand-in of the host's report engine: a group of a data set's rows.
package com.raqsoft.report.dataset;

import com.raqsoft.report.model.expression.Expression;
import com.raqsoft.report.usermodel.Context;

import java.util.ArrayList;

public class Group implements DsValue {
	ArrayList<Row> rows = new ArrayList<Row>();

	public int getRowCount() {
		return rows.size();
	}

	public Row getRow(int index) {
		return rows.get(index);
	}

	/**
	 * 满足条件的行组成的组，条件为null时即本组
	 */
	public Group filter(Expression exp, Context ctx, String opt) {
		if (exp == null)
			return this;
		Group group = new Group();
		for (Row row : rows) {
			if (row.test(exp, ctx))
				group.rows.add(row);
		}
		return group;
	}
}
