// Stand-in of the host's report engine: the base of a custom data set factory, named in a CustomDataSetConfig.
package com.raqsoft.report.dataset;

public abstract class CustomDataSetFactory implements IDataSetFactory {
}
