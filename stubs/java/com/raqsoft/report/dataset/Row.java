// Stand-in of the host's report engine: a data set's row, its data by 1-based column and a result value.
package com.raqsoft.report.dataset;

import com.raqsoft.report.model.expression.Expression;
import com.raqsoft.report.usermodel.Context;

import java.util.Arrays;

public class Row implements DsValue {
	private DataSet ds;
	private Object[] data;
	private Object value;

	Row(DataSet ds, int colCount) {
		this.ds = ds;
		data = new Object[colCount];
	}

	public DataSet getDataSet() {
		return ds;
	}

	public Object getData(int col) {
		return data[col - 1];
	}

	public void setData(int col, Object value) {
		data[col - 1] = value;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Object evaluate(Expression exp, Context ctx) {
		return exp.calculate(ctx, this);
	}

	public boolean test(Expression exp, Context ctx) {
		return Boolean.TRUE.equals(evaluate(exp, ctx));
	}

	public String toString() {
		return Arrays.toString(data) + " " + value;
	}
}
