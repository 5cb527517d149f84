// Stand-in of the host's report engine: a filter of a data set's rows.
package com.raqsoft.report.usermodel;

import com.raqsoft.report.dataset.DataSet;

public interface IDataSetFilter {
	boolean filter(Object[] row);

	void setContext(Context context);

	void setDataSet(DataSet dataSet);

	void setDataSetConfig(DataSetConfig config);
}
