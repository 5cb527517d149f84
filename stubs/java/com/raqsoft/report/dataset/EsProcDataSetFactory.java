// Stand-in of the host's esProc data set: plain, not the esProc engine; one row of the params' values.
package com.raqsoft.report.dataset;

import com.raqsoft.common.ReportError;
import com.raqsoft.report.model.expression.Expression;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.DataSetConfig;
import com.raqsoft.report.usermodel.EsProcDataSetConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EsProcDataSetFactory implements IDataSetFactory {
	/**
	 * 脚本文件须存在；结果为一行，每个参数名一列，值为参数表达式的值
	 */
	public DataSet createDataSet(Context ctx, DataSetConfig dsc, boolean preparedOnly) {
		EsProcDataSetConfig config = (EsProcDataSetConfig) dsc;
		String file = config.getSplFileName();
		if (file == null || !new File(file).isFile())
			throw new ReportError("脚本文件不存在：" + file);
		List<String> names = config.getParamNames() == null ? new ArrayList<String>() : config.getParamNames();
		DataSet ds = new DataSet(1, names.size(), config.getName());
		Row row = ds.addRow();
		for (int i = 0; i < names.size(); i++) {
			ColInfoBase ci = new ColInfoBase();
			ci.setColName(names.get(i));
			ds.addColInfo(ci);
			row.setData(i + 1, new Expression(ctx, config.getParamExps().get(i)).calculate(ctx));
		}
		return ds;
	}
}
