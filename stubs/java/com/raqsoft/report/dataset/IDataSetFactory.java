// Stand-in of the host's report engine: what builds a data set from its config.
package com.raqsoft.report.dataset;

import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.DataSetConfig;

public interface IDataSetFactory {
	DataSet createDataSet(Context ctx, DataSetConfig dsc, boolean preparedOnly);
}
