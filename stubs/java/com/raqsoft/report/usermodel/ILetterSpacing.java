// Stand-in of the host's report engine: letter spacing for a browser, font, size and cell width.
package com.raqsoft.report.usermodel;

public interface ILetterSpacing {
	int calc(int browser, String font, int fontSize, int cellWidth);
}
