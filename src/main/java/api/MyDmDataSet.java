/*
 * Builds a report data set by running an esProc script. The custom data set's arguments are copied
 * into an EsProcDataSetConfig: the argument named dfxPath becomes the script file, and the rest
 * are passed as script parameters. The work is then handed to EsProcDataSetFactory. If the config
 * names a valid data source, that name first becomes the context's default.
 */
package api;

import com.raqsoft.input.model.StringUtils;
import com.raqsoft.report.dataset.DataSet;
import com.raqsoft.report.dataset.EsProcDataSetFactory;
import com.raqsoft.report.dataset.IDataSetFactory;
import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.CustomDataSetConfig;
import com.raqsoft.report.usermodel.DataSetConfig;
import com.raqsoft.report.usermodel.EsProcDataSetConfig;

import java.util.ArrayList;
import java.util.List;

/**
 *自定义数据集<br>
 *<ol>
 *<li>通过自定义数据集调用esProc脚本
 * </ol>
 *
 */
public class MyDmDataSet implements IDataSetFactory { 
	
   /**
    * 根据自定义数据集的配置来建立数据集
    */
    public DataSet createDataSet(Context ctx, DataSetConfig dsc, boolean preparedOnly) {
    	// Stays null, and is returned as null, if any step below throws.
    	DataSet dataset = null;
    	  //处理传入的参数
        try {
        	//获取数据源信息
        	if (StringUtils.isValidString(dsc.getDataSourceName()))
    			ctx.setDefDataSourceName(dsc.getDataSourceName());
        	//得到esproc自定义数据源
        	EsProcDataSetFactory esprocfactory = new EsProcDataSetFactory();
	        EsProcDataSetConfig esprocConfig = new EsProcDataSetConfig();
	        //设置数据集名称
	        esprocConfig.setName(dsc.getName());	        
	        //获取数据集的参数名称
	        CustomDataSetConfig customConfig = (CustomDataSetConfig) dsc;
            String[] argname = customConfig.getArgNames();
            String[] argvalue = customConfig.getArgValue();
        	//处理传入参数
            if (argname != null && argvalue != null && argname.length == argvalue.length) {
            	List<String> esprocNames = new ArrayList<String>();
    	        List<String> esprocValues = new ArrayList<String>();
            	for (int i =0;i<argname.length;i++){
            		String arg = argname[i];
            		// Matched case-insensitively, so DFXPATH also counts, and this argument is
            		// kept out of the parameter lists.
            		if ("dfxPath".equalsIgnoreCase(arg)){//dfx的路径参数使用splFileName
            			esprocConfig.setSplFileName(argvalue[i]);
            		}else{
            			esprocNames.add(argname[i]);
            			esprocValues.add(argvalue[i]);
            		}
            	}
            	  //设置esproc数据集的参数
        		esprocConfig.setParamNames(esprocNames);
        		esprocConfig.setParamExps(esprocValues);
            }
	        // The third argument is always true, whatever preparedOnly the caller passed.
	        dataset = esprocfactory.createDataSet(ctx, esprocConfig,true);

	       
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return dataset;
    }
    
   /**
    * 为了能够实现数据集的缓存和触发需要实现该方法和增加变化值的数量方法
    */
	public DataSet createDataSetM(Context ctx, DataSetConfig dsc,
			boolean preparedOnly, boolean setSeg) {
		// setSeg is not used; this simply delegates.
		return this.createDataSet(ctx, dsc, preparedOnly);
		
	}

	/**
	 * Get the number of changes increased
	 */
	 public int getIncreasedValueNum() {
        return 0;
	    }



}
