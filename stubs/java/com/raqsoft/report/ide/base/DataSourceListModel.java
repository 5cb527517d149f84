// Stand-in of the host's designer: the list of data sources.
package com.raqsoft.report.ide.base;

import com.scudata.common.DBConfig;

public class DataSourceListModel extends javax.swing.DefaultListModel<DBConfig> {
}
