/*
 * A custom aggregate for the report engine that returns the row holding the largest value of an
 * expression. It takes a value expression, an optional filter and an optional boolean that selects
 * the root group. calculate does all the work, and calcExcelExp delegates to it.
 */
package api;

import com.raqsoft.common.ReportError;
import com.raqsoft.report.dataset.DsValue;
import com.raqsoft.report.dataset.Group;
import com.raqsoft.report.dataset.Row;
import com.raqsoft.report.model.expression.DSFunction;
import com.raqsoft.report.model.expression.Expression;
import com.raqsoft.report.model.expression.Variant2;
import com.raqsoft.report.resources.EngineMessage;
import com.raqsoft.report.usermodel.Context;
import com.scudata.common.MessageManager;

/**
 * 自定义汇总函数，求最大值
 */
public class DSMax extends DSFunction {
	/**
	 * Excel表达式计算，与calculate相同
	 */
	public Object calcExcelExp(Context ctx) {
		return calculate(ctx);
	}

	/**
	 * 计算调用，主要入口
	 */
	public Object calculate(Context ctx) {
		Expression selectExp;
		if (param == null) {
			MessageManager mm = EngineMessage.get();
			throw new ReportError("max" + mm.getMessage("function.missingParam"));
		}
		selectExp = param.getLeafExpression();
		if (selectExp == null) {
			MessageManager mm = EngineMessage.get();
			throw new ReportError("max" + mm.getMessage("function.invalidParam"));
		}
		Expression filterExp = null;
		if (param.getSubSize() > 1) {
			filterExp = param.getSub(1).getLeafExpression();
		}
		Expression rootExp = null;
		boolean isRoot = false;
		// The third argument must evaluate to a Boolean, otherwise a type error is raised; true
		// makes the aggregate scan the root group instead of the current group.
		if (param.getSubSize() > 2) {
			rootExp = param.getSub(2).getLeafExpression();
			if (rootExp != null) {
				Object result2 = Variant2.getValue(rootExp.calculate(ctx),
						false);
				if (!(result2 instanceof Boolean)) {
					MessageManager mm = EngineMessage.get();
					throw new ReportError("max"
							+ mm.getMessage("function.paramTypeError"));
				}
				isRoot = ((Boolean) result2).booleanValue();
			}
		}
		Group group = null;
		if (!isRoot) {
			// When the current value is a single row, the result is that row carrying the computed
			// value, or the null row if the filter rejects it. No comparison takes place in this
			// case.
			DsValue cur = ds.getCurrent();
			if (cur instanceof Row) {
				if (filterExp != null) {
					if (!((Row) cur).test(filterExp, ctx))
						return ds.getNullRow();
				}
				((Row) cur).setValue(selectExp.calculate(ctx));
				return cur;
			} else
				group = (Group) cur;
		} else {
			group = ds.getRootGroup();
		}

		Row retRow = null;
		Object result = null;
		group = group.filter(filterExp, ctx, null);
		int count = group.getRowCount();
		// Null values are skipped, and only a strictly greater value replaces the one held, so
		// ties keep the earliest row. Example: values null, 3, 7, 7 give 7 from the third row.
		for (int i = 0; i < count; i++) {
			Row row = group.getRow(i);
			Object v = Variant2.getSingleValue(row.evaluate(selectExp, ctx),
					false);
			if (v == null) {
				if (retRow == null) { // 如果全为null，返回第一个记录
					retRow = row;
				}
				continue;
			}
			if (result == null) {
				result = v;
				retRow = row;
				continue;
			}
			if (Variant2.compare2(result, v) < 0) {
				result = v;
				retRow = row;
			}
		}
		// If no row produced a non-null value, the null row is returned even when retRow holds a
		// row. Otherwise the winning row has the maximum set as its value.
		if (result != null) {
			retRow.setValue(result);
			return retRow;
		} else {
			return ds.getNullRow();
		}
	}
}
