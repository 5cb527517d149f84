// Stand-in of the host's report engine: the base of a custom function.
package com.raqsoft.report.model.expression;

import com.raqsoft.report.usermodel.Context;

public abstract class Function {
	protected ParamNode param;

	/**
	 * 设置参数文本，在顶层逗号处分开
	 */
	public void setParameter(Context ctx, String text) {
		param = text == null || text.trim().length() == 0 ? null : new ParamNode(ctx, text);
	}

	public abstract Object calculate(Context ctx);

	public boolean isSpecial() {
		return false;
	}

	public boolean isDelayFun() {
		return false;
	}
}
