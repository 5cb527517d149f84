// Stand-in of the host's report designer: the property toolbar, not rebuilt.
package com.raqsoft.report.ide;

public class ToolBarProperty {
	// 属性工具栏未重建：没有样式列表可刷新
	public void refreshCSSStyle() {
	}
}
