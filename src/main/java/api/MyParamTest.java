/*
 * Standalone demo that sets the input config's web root and cache path. It then reads the
 * parameters of template sg2 five ways and prints each result: all names, the first value by
 * index, one value by name, all values as a map and all values as JSON.
 */
package api;

import com.raqsoft.input.util.ParamUtils;
import com.raqsoft.input.view.Config;

import java.util.ArrayList;
import java.util.HashMap;

public class MyParamTest {
	 public static void main(String arg[]){
		//如果传入的模板为路径，必须要设置WebRoot
		 Config.setWebRoot("G:/raqsoft/report/web/webapps/demo");//报表模板的路径
		 Config.setCachePath("cache/input" );
		 ArrayList<String> p1 = ParamUtils.getShtParamNames("sg2");//获取报表模板中定义的参数名称
		 Object p2=ParamUtils.getShtParamValueByIndex("sg2", 0);//通过参数的位置获取参数的值
		 Object p3 = ParamUtils.getShtParamValueByName("sg2", "empgender");//通过参数名称获取参数的值
		 HashMap<String, Object> p4 = ParamUtils.getShtParamsMap("sg2");//获取报表模板中所有参数的名称和值
		 String p5 = ParamUtils.getShtParamsJson("sg2");//获取报表模板中所有参数的名称和值（Json格式）
		 System.out.println(p1);
		 System.out.println(p2);
		 System.out.println(p3);
		 System.out.println(p4);
		 System.out.println(p5);
	 }
	
}
