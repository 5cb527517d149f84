// Stand-in of the host's report designer: the editor of a custom dataset that a plug-in supplies.
package com.raqsoft.report.ide.custom;

import com.raqsoft.report.usermodel.DataSetConfig;

public interface ICustomDataSetEditor {
	void setDataSetConfig(DataSetConfig dsc);

	DataSetConfig getDataSetConfig();

	int getOption();
}
