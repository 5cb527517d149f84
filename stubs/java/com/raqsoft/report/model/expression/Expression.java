// Stand-in of the host's report engine: a small expression evaluator (constants, names, one comparison).
package com.raqsoft.report.model.expression;

import com.raqsoft.common.ReportError;
import com.raqsoft.report.dataset.DataSet;
import com.raqsoft.report.dataset.Row;
import com.raqsoft.report.usermodel.Context;

import java.util.Map;

public class Expression {
	private String text;
	private DataSet ds;

	public Expression(Context ctx, String text) {
		this.text = text.trim();
	}

	/**
	 * 表达式所属的数据集，名字在报表参数之外取其当前行的列
	 */
	public void setDataSet(DataSet ds) {
		this.ds = ds;
	}

	public Object calculate(Context ctx) {
		return calculate(ctx, ds != null && ds.getCurrent() instanceof Row ? (Row) ds.getCurrent() : null);
	}

	/**
	 * 对给定行计算：数、"串"、true/false、名字或@名字，以及一个比较（== != < <= > >=）
	 */
	public Object calculate(Context ctx, Row row) {
		// Unlike the real expression language, which has functions and arithmetic, this stub
		// handles only literals, names and one comparison, and its constructor ignores the
		// Context.
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '"') {
				quoted = !quoted;
			} else if (!quoted && "=!<>".indexOf(c) >= 0) {
				String op = text.startsWith("=", i + 1) ? text.substring(i, i + 2) : text.substring(i, i + 1);
				if (op.equals("=") || op.equals("!"))
					throw new ReportError("表达式错误：" + text);
				int cmp = Variant2.compare2(value(text.substring(0, i), ctx, row),
						value(text.substring(i + op.length()), ctx, row));
				if (op.equals("==") || op.equals("!="))
					return (cmp == 0) == op.equals("==");
				return (op.startsWith("<") ? cmp < 0 : cmp > 0) || (op.length() == 2 && cmp == 0);
			}
		}
		return value(text, ctx, row);
	}

	private Object value(String s, Context ctx, Row row) {
		s = s.trim();
		if (s.length() > 1 && s.startsWith("\"") && s.endsWith("\""))
			return s.substring(1, s.length() - 1);
		if (s.equals("true") || s.equals("false"))
			return Boolean.valueOf(s);
		if (s.matches("-?\\d+"))
			return Long.valueOf(s);
		if (s.matches("-?\\d*\\.\\d+"))
			return Double.valueOf(s);
		String name = s.startsWith("@") ? s.substring(1) : s;
		Map<String, Object> params = ctx == null ? null : ctx.getParamMap(false);
		if (params != null && params.containsKey(name))
			return params.get(name);
		int col = row == null ? 0 : row.getDataSet().getColNo(name);
		if (col > 0)
			return row.getData(col);
		throw new ReportError("无法计算：" + s);
	}
}
