// Stand-in of the host's report engine: value helpers of the calculation.
package com.raqsoft.report.model.expression;

import com.raqsoft.report.dataset.Row;

import java.math.BigDecimal;
import java.util.List;

public class Variant2 {
	/**
	 * 记录取其结果值，其余原样
	 */
	public static Object getValue(Object o, boolean b) {
		return o instanceof Row ? ((Row) o).getValue() : o;
	}

	/**
	 * 单值：列表取第一项
	 */
	public static Object getSingleValue(Object o, boolean b) {
		o = getValue(o, b);
		if (o instanceof List)
			return ((List) o).isEmpty() ? null : ((List) o).get(0);
		return o;
	}

	/**
	 * 比较：null最小，数按数值，其余按自然顺序
	 */
	public static int compare2(Object a, Object b) {
		if (a == null || b == null)
			return a == b ? 0 : (a == null ? -1 : 1);
		if (a instanceof Number && b instanceof Number)
			return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
		return ((Comparable) a).compareTo(b);
	}
}
