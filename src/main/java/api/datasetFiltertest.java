/*
 * Filters data set rows, keeping only those whose first column, read as an integer, exceeds 10800.
 * Each row is printed to standard output as it is checked.
 */
package api;

import com.raqsoft.report.dataset.DataSet;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.DataSetConfig;
import com.raqsoft.report.usermodel.IDataSetFilter;

public class datasetFiltertest implements IDataSetFilter {

	@Override
	public boolean filter(Object[] row) {
		StringBuffer sb = new StringBuffer();
		//拼接当前行数据
		for(int i=0;i<row.length;i++){
			sb.append(row[i]+",");
		}
		System.out.println("======过滤数据========" + sb.toString());
		// This throws if the first value is null or is not integer text such as "10801.0". An id
		// of 10801 is kept and 10800 is dropped.
		int id = Integer.parseInt(row[0].toString());
		//把ID大于10800的数据过滤显示出来 
		if (id>10800){
			return true;
		}else{			
			return false;
		}
	}

	@Override
	public void setContext(Context context) {
	}

	@Override
	public void setDataSet(DataSet dataSet) {
	}

	@Override
	public void setDataSetConfig(DataSetConfig config) {
	}

}
