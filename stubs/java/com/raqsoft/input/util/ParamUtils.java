// Stand-in of the host's input module: the params of a sheet, the file <webRoot>/<name> of name=value lines.
package com.raqsoft.input.util;

import com.google.gson.Gson;
import com.raqsoft.input.view.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ParamUtils {
	public static ArrayList<String> getShtParamNames(String sht) {
		return new ArrayList<String>(read(sht).keySet());
	}

	public static Object getShtParamValueByIndex(String sht, int index) {
		return new ArrayList<Object>(read(sht).values()).get(index);
	}

	public static Object getShtParamValueByName(String sht, String name) {
		return read(sht).get(name);
	}

	public static HashMap<String, Object> getShtParamsMap(String sht) {
		return read(sht);
	}

	public static String getShtParamsJson(String sht) {
		return new Gson().toJson(read(sht));
	}

	// 按顺序读取模板的参数，无'='的行略过
	private static LinkedHashMap<String, Object> read(String sht) {
		LinkedHashMap<String, Object> map = new LinkedHashMap<String, Object>();
		try {
			for (String line : Files.readAllLines(Paths.get(Config.getWebRoot(), sht))) {
				int i = line.indexOf('=');
				if (i >= 0)
					map.put(line.substring(0, i).trim(), line.substring(i + 1).trim());
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return map;
	}
}
