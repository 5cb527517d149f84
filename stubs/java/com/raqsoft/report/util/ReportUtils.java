// Stand-in of the host's report engine: report files are the Java serialization of ReportDefine.
package com.raqsoft.report.util;

import com.raqsoft.report.model.ReportDefine;
import com.raqsoft.report.usermodel.IReport;
import com.scudata.common.Area;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ReportUtils {
	public static IReport read(String file) throws Exception {
		InputStream is = new FileInputStream(file);
		try {
			return read(is);
		} finally {
			is.close();
		}
	}

	public static IReport read(InputStream is) throws Exception {
		return (IReport) new ObjectInputStream(is).readObject();
	}

	public static void write(String file, ReportDefine rd) throws Exception {
		File f = new File(file).getAbsoluteFile();
		f.getParentFile().mkdirs();
		ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(f));
		try {
			os.writeObject(rd);
		} finally {
			os.close();
		}
	}

	public static void mergeReport(ReportDefine rd, Area area) {
		rd.getMergedAreas().add(area);
	}
}
