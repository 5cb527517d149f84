// Stand-in of the host's report engine: a function's parameter text, split at top-level commas.
package com.raqsoft.report.model.expression;

import com.raqsoft.report.dataset.DataSet;
import com.raqsoft.report.usermodel.Context;

import java.util.ArrayList;

public class ParamNode {
	private Expression exp;
	private ArrayList<ParamNode> subs = new ArrayList<ParamNode>();

	ParamNode(Context ctx, String text) {
		ArrayList<String> parts = new ArrayList<String>();
		int depth = 0, start = 0;
		boolean quoted = false;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '"')
				quoted = !quoted;
			else if (!quoted && c == '(')
				depth++;
			else if (!quoted && c == ')')
				depth--;
			else if (!quoted && depth == 0 && c == ',') {
				parts.add(text.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(text.substring(start));
		if (parts.size() == 1) {
			exp = text.trim().length() == 0 ? null : new Expression(ctx, text);
		} else {
			for (String part : parts)
				subs.add(new ParamNode(ctx, part));
		}
	}

	void setDataSet(DataSet ds) {
		if (exp != null)
			exp.setDataSet(ds);
		for (ParamNode sub : subs)
			sub.setDataSet(ds);
	}

	public boolean isLeaf() {
		return subs.isEmpty();
	}

	public int getSubSize() {
		return subs.size();
	}

	public ParamNode getSub(int index) {
		return subs.get(index);
	}

	/**
	 * 叶子的表达式；列表时为第一项的表达式
	 */
	public Expression getLeafExpression() {
		return isLeaf() ? exp : subs.get(0).getLeafExpression();
	}
}
