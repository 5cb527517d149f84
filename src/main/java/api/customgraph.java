/*
 * Draws a custom graph from report parameters. Width, height and a parameter map arrive through
 * the setters, and draw then uses them. draw outlines a rectangle at the given x and y, half the
 * graph's size; writes the customParams text inside it; and draws a fixed circle. Each shape gets
 * its own color from the Color list.
 */
package api;

import com.raqsoft.report.usermodel.Context;
import com.raqsoft.report.usermodel.graph.ICustomGraph;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class customgraph implements ICustomGraph {
	
	float graphWidth=0.0f;
	float graphHeight=0.0f;
	Map paramMap=null;
	/**
	 * The default is three zeros, which means RGB 0 (black) for all three shapes. The whole list
	 * is replaced when a Color parameter is a List.
	 */
	List colorlist=new ArrayList(Arrays.asList(0, 0, 0)); //未设颜色时用黑色

	/**
	 * setParams must run before draw, since paramMap starts out null.
	 */
	public void draw(Graphics2D g, StringBuffer out) {
		//获取自定义参数
		Object paramValue = paramMap.get("customParams");
		String customParams = paramValue == null ? null : paramValue.toString();
		//判断参数是否为空
		if (customParams==null||customParams.trim().length()<1)
			customParams = "Hello, world!";
		//获取颜色
		Object o = paramMap.get("Color");
		if(o instanceof List) {
			// A supplied list needs at least three Number entries, or get(1) or get(2) throws.
			colorlist =(List)o;
		}
		//画矩形
		Color color0 =new Color(((Number)colorlist.get(0)).intValue());
		g.setColor(color0);
		// x and y must be Integer values in the map. The size is halved, so a width of 300 draws a
		// 150-wide rectangle.
		g.drawRect((Integer)paramMap.get("x"), (Integer)paramMap.get("y"), (int)graphWidth/2, (int)graphHeight/2);
		//画文字
		Color color1 =new Color(((Number)colorlist.get(1)).intValue());
		g.setColor(color1);
		int textX = (Integer)paramMap.get("x") + 10; // 文字左边 10px 空隙
		int textY = (Integer)paramMap.get("y") + 50; // 文字上边 50px 空隙
		g.drawString(customParams, textX, textY);
		//画圆
		Color color2 =new Color(((Number)colorlist.get(2)).intValue());
		g.setColor(color2);
		g.drawOval(100, 100, 50, 50);
	}

	public String[] getParamNames() {
		String params[] = {"leftInset","topInset","rightInset","bottomInset","customParams","Color","x","y"};
		return params;		
	}

	public void setContext(Context context) {}

	public void setHeight(float height) {
		graphHeight=height;
	}

	public void setParams(Map values) {
		paramMap=values;
	}

	public void setWidth(float width) {
		graphWidth=width;
	}
}
