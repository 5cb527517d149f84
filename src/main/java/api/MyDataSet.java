package api;

import com.raqsoft.common.ReportError;
import com.raqsoft.report.dataset.ColInfoBase;
import com.raqsoft.report.dataset.CustomDataSetFactory;
import com.raqsoft.report.dataset.DataSet;
import com.raqsoft.report.dataset.Row;
import com.raqsoft.report.model.expression.Expression;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.CustomDataSetConfig;
import com.raqsoft.report.usermodel.DataSetConfig;

import java.sql.Connection;
import java.util.Iterator;
import java.util.Map;

/**
 * Create a report custom data source class, 
 * this class need to inherit the CustomDataSetFactory class, 
 * need to override the createDataSet method
 *
 */
public class MyDataSet extends CustomDataSetFactory { 
	/**
	 * create data source
	 * @param ctx            The context includes all runtime variables for the system running
	 * @param dsc            CustomDataSetConfig stores custom data source configuration information. Including the name of the data source class and data source parameters defined in the interface definition dataset
	 * @param preparedOnly   Whether only requires preparation call the function query, do not retrieve all the data at once
	 * @return this method should return a class name of DataSet, is responsible for the client by reading java data structures to retrieve data source
	 */
    
    public DataSet createDataSet(Context ctx, DataSetConfig dsc, boolean preparedOnly) {
    	
    	        // An empty or null name falls back to the context's default data source.
    	        String datasourceName = dsc.getDataSourceName();//获取数据源
    	        //如果此处没设定dataSourceName，可以通过以下代码获取全局默认数据源名称
    	        if (datasourceName == null||"".equals(datasourceName)) {
    	            datasourceName = ctx.getDefDataSourceName();
    	        }
    	        //通过数据源名称得到相应的数据库连接对象，可根据数据源配置名称从ctx对象获取到数据库直连对象
    	        try {
    	            // The connection is opened only to show that it can be obtained, then closed
    	            // at once. A failure is printed and the data set is still built.
    	            Connection con = ctx.getConnectionFactory(datasourceName).getConnection();
    	            //得到的数据库连接con可以用于各种数据库操作，如插值、查询等等。
    	            System.out.println("得到的数据源是:"+con);
    	            con.close();
    	        } catch (Exception ex) {
    	           ex.printStackTrace();
    	        }
    	        
    	        
    	        //能以集合方式获取传入的参数信息，如下
    	        Map map = ctx.getParamMap(false);//传入false返回的是格式化之后的参数值
    	        // Prints every report parameter. A null map skips the printing.
    	        if(map!=null){
    	        	Iterator it = map.keySet().iterator();
    	        	while(it.hasNext()){
    	        		String key = it.next().toString();
    	        		Object value = map.get(key);
    	        		System.out.println("报表传入的参数"+key+"的值是:"+value);
    	        	}
    	        }
    	        

    	        //定义数据集自定义数据源的时候传入的参数值
    	        CustomDataSetConfig cdsc = (CustomDataSetConfig) dsc;
                String[] args = cdsc.getArgNames();
                String[] vals = cdsc.getArgValue();
                int intValue = 0;
                Object expValue = null;
                if (args != null) {
                    // Entries with a null name are skipped. vals must have at least as many
                    // entries as args.
                    for (int i = 0; i<args.length; i++) {
                        String key = args[i];
                        if (key == null) {
                            continue;
                        }
                        String value = vals[i];
                        System.out.println("定义数据集时传入参数"+key+"的值是:"+value);
                        // Names match case-insensitively. intValue must parse as an int, or
                        // NumberFormatException escapes. expValue is evaluated as a report
                        // expression in ctx.
                        if (key.equalsIgnoreCase("intValue")) {
                            intValue = Integer.parseInt(value);
                        }
                        else if (key.equalsIgnoreCase("expValue")) {
                            Expression exp = new Expression(ctx, value);
                            expValue = exp.calculate(ctx);
                        }
                        // Prints expValue as it stands after each argument. It stays null until an
                        // expValue argument has been evaluated.
                        System.out.println("定义数据集时传入参数"+key+"的值是:"+expValue);
                    }
                }
                
                // Always builds a fixed 100 x 3 in-memory set; the arguments read above do not
                // change its contents.
                int rowCount = 100, colCount = 3;
                String dsName = "ds2";
                String[] colNames = {"字段A", "字段B", "字段C"};
                DataSet ds2 = new DataSet(rowCount, colCount, dsName); // create the structure of memory data
                for (int i = 0; i<colCount; i++) {
                    ColInfoBase ci = new ColInfoBase();
                    ci.setColName(colNames[i]);
                    ci.setColTitle(colNames[i]);
                    //This dataset is used to record the type of one column, said the column type is string, 
                    //do not specify a type, although the column can be stored in different types of value, but when converted to other data types(such as Double) could be unforeseen asbnormal
                    ci.setDataType((byte) 11);
                    ds2.addColInfo(ci);
                }
                // Fill in all the rows to the data set
                for (int rowIndex = 0; rowIndex<rowCount; rowIndex++) {
                    Row row = ds2.addRow();
                    String a = "A" + rowIndex;
                    String b = "B" + rowIndex;
                    String c = "C" + rowIndex;
                    Object[] rowData = {a, b, c};
                    for (int i = 0; i<colCount; i++) {
                        try {
                            // Row columns are 1-based, so rowData[0] goes to column 1. Row 5 holds
                            // "A5", "B5", "C5".
                            row.setData(i+1, rowData[i]);
                        }
                        catch (Exception e) {
                            // Any failure while setting a value is rethrown as ReportError.
                            throw new ReportError(e.getMessage(), e);
                        }
                    }

                }
                System.out.println("ds2数据集构造完成！");
    	return ds2;
    }
}
