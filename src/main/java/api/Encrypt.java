/*
 * A report function that encrypts its single string argument with PwdUtils.encrypt.
 */
package api;

import com.raqsoft.common.ReportError;
import com.raqsoft.report.model.expression.Expression;
import com.raqsoft.report.model.expression.Function;
import com.raqsoft.report.model.expression.Variant2;
import com.raqsoft.report.usermodel.Context;
import com.scudata.common.PwdUtils;

/**
 * 对字符串进行加密形成新的字符串
 * 
 */
public class Encrypt extends Function {
	public Encrypt() {
	}

	public Object calculate(Context ctx) {
		if (param == null) {
			throw new ReportError("参数列表不能为空");
		}
		// Exactly one argument is accepted, and more than one raises an error. A null value gives
		// null, and any non-string value is rejected.
		if (param.isLeaf()) {
			Expression param1 = param.getLeafExpression();
			Object result1 = Variant2.getValue(param1.calculate(ctx), false);
			if (result1 == null) {
				return null;
			}
			if (!(result1 instanceof String)) {
				throw new ReportError("参数类型错误");
			}
			String value = PwdUtils.encrypt((String) result1);
			return value;
		} else {
			throw new ReportError("参数无效");
		}
	}
}
