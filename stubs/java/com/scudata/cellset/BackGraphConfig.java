// Stand-in of the host's cell set: a report's background (watermark) settings, a plain serializable holder.
package com.scudata.cellset;

import java.io.Serializable;

public class BackGraphConfig implements Serializable {
	private byte dispMode, imageSource, type, mode;
	private String value, fontName;
	private int fontSize, textColor, transparency, textGap;

	public void setDispMode(byte mode) {
		dispMode = mode;
	}

	public void setImageSource(byte source) {
		imageSource = source;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public void setMode(byte mode) {
		this.mode = mode;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setFontName(String name) {
		fontName = name;
	}

	public void setFontSize(int size) {
		fontSize = size;
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public void setTransparency(int transparency) {
		this.transparency = transparency;
	}

	public void setTextGap(int gap) {
		textGap = gap;
	}
}
