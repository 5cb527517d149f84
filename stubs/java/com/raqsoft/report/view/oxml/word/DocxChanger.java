// Stand-in of the host's Word writer: copies the .docx template, putting plain text where each mark is.
package com.raqsoft.report.view.oxml.word;

import com.raqsoft.report.usermodel.IReport;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DocxChanger {
	private File template;
	private OutputStream out;
	// 原文 -> 新文，标记写作 {mark}
	private LinkedHashMap<String, String> changes = new LinkedHashMap<String, String>();

	public DocxChanger(File template, OutputStream out) {
		this.template = template;
		this.out = out;
	}

	public void replaceText(String text, String newText, String font, int size) {
		changes.put(text, newText);
	}

	public void insertText(String mark, String text, String font, int size) {
		changes.put("{" + mark + "}", text);
	}

	public void insertImageDirectly(String mark, File img) {
		changes.put("{" + mark + "}", note(img));
	}

	public void insertImageDirectly(String mark, BufferedImage img) {
		changes.put("{" + mark + "}", note(img));
	}

	public void insertImageAdjustCell(String mark, File img) {
		changes.put("{" + mark + "}", note(img));
	}

	public void insertImageAdjustCell(String mark, BufferedImage img) {
		changes.put("{" + mark + "}", note(img));
	}

	public void insertImageWithWH(String mark, File img, int w, int h) {
		changes.put("{" + mark + "}", note(img));
	}

	public void insertImageWithWH(String mark, BufferedImage img, int w, int h) {
		changes.put("{" + mark + "}", note(img));
	}

	// 报表的格值：同行以空格、行间以" / "分隔
	public void insertReport(String mark, IReport report) {
		StringBuilder sb = new StringBuilder();
		for (int r = 1; r <= report.getRowCount(); r++) {
			if (r > 1)
				sb.append(" / ");
			for (int c = 1; c <= report.getColCount(); c++) {
				Object v = report.getCell(r, c).getValue();
				sb.append(c > 1 ? " " : "").append(v == null ? "" : v);
			}
		}
		insertText(mark, sb.toString(), null, 0);
	}

	// 复制模板各项到out，替换word/document.xml中的文字；out由调用者关闭
	public void execute() throws Exception {
		ZipInputStream zis = new ZipInputStream(new FileInputStream(template));
		ZipOutputStream zos = new ZipOutputStream(out);
		for (ZipEntry e; (e = zis.getNextEntry()) != null;) {
			zos.putNextEntry(new ZipEntry(e.getName()));
			if (e.getName().equals("word/document.xml")) {
				String xml = new String(zis.readAllBytes(), StandardCharsets.UTF_8);
				for (String k : changes.keySet())
					xml = xml.replace(esc(k), esc(changes.get(k)));
				zos.write(xml.getBytes(StandardCharsets.UTF_8));
			} else
				zis.transferTo(zos);
			zos.closeEntry();
		}
		zis.close();
		zos.finish();
	}

	public static String xmlFile2String(String path) throws Exception {
		return Files.readString(new File(path).toPath());
	}

	// 配置：<docx template="..."><mark name="标记" param="参数名"/>...</docx>
	public static void insert(HashMap<String, Object> params, String xmlConfig, OutputStream out, String home)
			throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xmlConfig.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		File t = new File(root.getAttribute("template"));
		DocxChanger dc = new DocxChanger(t.isAbsolute() ? t : new File(home, t.getPath()), out);
		NodeList marks = root.getElementsByTagName("mark");
		for (int i = 0; i < marks.getLength(); i++) {
			Element m = (Element) marks.item(i);
			Object v = params.get(m.getAttribute("param"));
			if (v instanceof IReport)
				dc.insertReport(m.getAttribute("name"), (IReport) v);
			else
				dc.insertText(m.getAttribute("name"), v == null ? "" : v.toString(), null, 0);
		}
		dc.execute();
	}

	private static String note(Object img) {
		return "[图片 " + (img instanceof File ? ((File) img).getName()
				: ((BufferedImage) img).getWidth() + "x" + ((BufferedImage) img).getHeight()) + "]";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
