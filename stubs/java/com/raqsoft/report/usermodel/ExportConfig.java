// Stand-in of the host's report engine: ExportConfig, a plain serializable holder.
package com.raqsoft.report.usermodel;

import java.io.Serializable;

public class ExportConfig implements Serializable {
	private boolean excelHiddenColExported;

	public void setExcelHiddenColExported(boolean excelHiddenColExported) {
		this.excelHiddenColExported = excelHiddenColExported;
	}
}
