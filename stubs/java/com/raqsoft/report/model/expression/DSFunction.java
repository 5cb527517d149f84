// Stand-in of the host's report engine: the base of a custom data set function.
package com.raqsoft.report.model.expression;

import com.raqsoft.report.dataset.DataSet;

public abstract class DSFunction extends Function {
	protected DataSet ds;

	/**
	 * 设置函数所属的数据集（在setParameter之后），参数的表达式取其当前行
	 */
	public void setDataSet(DataSet ds) {
		this.ds = ds;
		if (param != null)
			param.setDataSet(ds);
	}
}
