/*
 * Loads a license file, then converts the contents of one directory into another with
 * JsonUtil.transfer; a license failure is printed and the conversion still runs.
 */
package api;

import com.raqsoft.report.model.engine.ExtCellSet;
import com.raqsoft.report.util.JsonUtil;

import java.io.File;

public class RpxtoJsonTest {
	public static void main(String arg[]) {
		 String fraq="D:/report.xml";         //授权文件路径
		 try {
		 ExtCellSet.readLicense(fraq);
		 } catch (Exception e1) {
		 e1.printStackTrace();
		 }
		String src="D:/Test";
		String target="D:/targetTest";
		try {
			JsonUtil.transfer(new File(src), new File(target));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
