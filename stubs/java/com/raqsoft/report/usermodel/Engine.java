// Stand-in of the host's report engine: plain, not a report engine; computes the cells' expressions it can.
package com.raqsoft.report.usermodel;

import com.raqsoft.report.model.ReportDefine;
import com.raqsoft.report.model.expression.Expression;
import com.raqsoft.report.util.ReportUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

public class Engine {
	private ReportDefine rd;
	private Context ctx;

	public Engine(ReportDefine rd, Context ctx) {
		this.rd = rd;
		this.ctx = ctx;
	}

	/**
	 * 计算：返回报表的副本，常量格保持原值，表达式格（key 40）取其值，算不出时为空
	 */
	public IReport calc() {
		// Unlike the real engine, which computes the full report, this stub only evaluates each
		// cell's key-40 entry with its small Expression.
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			new ObjectOutputStream(bos).writeObject(rd);
			IReport report = ReportUtils.read(new ByteArrayInputStream(bos.toByteArray()));
			for (int r = 1; r <= report.getRowCount(); r++) {
				for (int c = 1; c <= report.getColCount(); c++) {
					INormalCell cell = report.getCell(r, c);
					Object exp = cell.getExpMap() == null ? null : cell.getExpMap().get((byte) 40);
					if (exp != null) {
						try {
							cell.setValue(new Expression(ctx, exp.toString()).calculate(ctx));
						} catch (RuntimeException e) {
							cell.setValue(null);
						}
					}
				}
			}
			return report;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
