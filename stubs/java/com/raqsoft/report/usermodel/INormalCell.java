// Stand-in of the host's report engine: a cell, a plain serializable holder.
package com.raqsoft.report.usermodel;

import com.scudata.common.IByteMap;

import java.io.Serializable;

public class INormalCell implements Serializable {
	private Object value;
	private IByteMap expMap;
	private String fontName;
	private short fontSize;
	private int foreColor, backColor;
	private byte hAlign;

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public IByteMap getExpMap() {
		return expMap;
	}

	public void setExpMap(IByteMap map) {
		expMap = map;
	}

	public void setFontName(String name) {
		fontName = name;
	}

	public void setFontSize(short size) {
		fontSize = size;
	}

	public void setForeColor(int color) {
		foreColor = color;
	}

	public void setBackColor(int color) {
		backColor = color;
	}

	public void setHAlign(byte align) {
		hAlign = align;
	}
}
