// Stand-in of the host's set-up: reads the data sources of raqsoftConfig.xml (plain form) into Env.
package com.raqsoft.report.base.tool;

import com.scudata.common.DBConfig;
import com.scudata.dm.Env;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ConfigUtilReport {
	// 每个数据源一个元素<DB name url driver user password/>，登记到Env
	public static List<DBConfig> load(InputStream is, boolean isServer) throws Exception {
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is)
				.getElementsByTagName("DB");
		List<DBConfig> list = new ArrayList<DBConfig>();
		for (int i = 0; i < nodes.getLength(); i++) {
			Element e = (Element) nodes.item(i);
			DBConfig dbc = new DBConfig();
			dbc.setName(e.getAttribute("name"));
			dbc.setUrl(e.getAttribute("url"));
			dbc.setDriver(e.getAttribute("driver"));
			dbc.setUser(e.getAttribute("user"));
			dbc.setPassword(e.getAttribute("password"));
			Env.setDBSessionFactory(dbc.getName(), dbc);
			list.add(dbc);
		}
		return list;
	}
}
