package api;

import com.raqsoft.report.usermodel.ILetterSpacing;

public class LetterSpacing
	implements ILetterSpacing {
	/**
	 * use IE 0 or firefox 1
	 */
	int browser;

	/**
	 * Font name
	 */
	String font;

	/**
	 * Font size
	 */
	int fontSize;

	/**
	 * Cell width
	 */
	int cellWidth;

	/**
	 * Calc letter-spacing.
	 * @param browser int
	 * @param font String
	 * @param fontSize int
	 * @param cellWidth int
	 * @return int 小于零表示缩进即负间隙值;等于零表不变;大于零表展开,即正间隙值
	 */
	public int calc(int browser, String font, int fontSize, int cellWidth) {
		//TODO 根据该算法，在浏览器中测试的结果
		if (browser == 0) { //If IE
			// IE returns 0 for 宋体 or an even font size; every other IE case falls through to -1.
			if ("宋体".equals(font) || fontSize % 2 == 0)
				return 0;
			else if ("宋体".equals(font) && fontSize % 2 != 1)
				return 0;
		}
		else { //If firefox
			// Non-IE browsers always get zero spacing, whatever the font, size or width.
			return 0;
		}
		return -1;
	}
}
