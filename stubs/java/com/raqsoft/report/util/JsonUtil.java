// Stand-in of the host's report engine: each report file becomes a JSON file of its cells' values (Gson).
package com.raqsoft.report.util;

import com.google.gson.Gson;
import com.raqsoft.report.usermodel.IReport;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class JsonUtil {
	public static void transfer(File src, File target) throws Exception {
		File[] files = src.isDirectory() ? src.listFiles() : new File[] { src };
		target.mkdirs();
		for (File f : files) {
			if (!f.getName().endsWith(".rpx"))
				continue;
			IReport report = ReportUtils.read(f.getPath());
			Object[][] values = new Object[report.getRowCount()][report.getColCount()];
			for (int r = 0; r < values.length; r++)
				for (int c = 0; c < values[r].length; c++)
					values[r][c] = report.getCell(r + 1, c + 1).getValue();
			String name = f.getName().substring(0, f.getName().length() - 4) + ".json";
			Files.write(new File(target, name).toPath(), new Gson().toJson(values).getBytes(StandardCharsets.UTF_8));
		}
	}
}
