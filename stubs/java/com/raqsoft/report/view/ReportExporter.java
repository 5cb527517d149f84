// Stand-in of the host's exporter: calculates the report and writes its rows as tab-separated text (the spreadsheet writer is not rebuilt).
package com.raqsoft.report.view;

import com.raqsoft.report.model.ReportDefine;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.Engine;
import com.raqsoft.report.usermodel.IReport;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class ReportExporter {
	private OutputStream out;

	public ReportExporter(OutputStream out, byte type) {
		this.out = out;
	}

	// 计算报表，每行写一行，格值以制表符分隔，至多maxRows行
	public void exportBigReport(IReport report, Context ctx, String dsName, int maxRows, int fetchSize,
			long interval, int pageRows) throws Exception {
		IReport rep = new Engine((ReportDefine) report, ctx).calc();
		OutputStreamWriter w = new OutputStreamWriter(out, StandardCharsets.UTF_8);
		for (int r = 1; r <= rep.getRowCount() && r <= maxRows; r++) {
			for (int c = 1; c <= rep.getColCount(); c++) {
				Object v = rep.getCell(r, c).getValue();
				w.write((c > 1 ? "\t" : "") + (v == null ? "" : v));
			}
			w.write("\n");
		}
		w.flush();
	}
}
