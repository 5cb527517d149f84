// Stand-in of the host's report engine: the report definition, a plain serializable holder of what is set.
package com.raqsoft.report.model;

import com.raqsoft.report.usermodel.DataSetMetaData;
import com.raqsoft.report.usermodel.ExportConfig;
import com.raqsoft.report.usermodel.INormalCell;
import com.raqsoft.report.usermodel.IReport;
import com.raqsoft.report.usermodel.IRowCell;
import com.raqsoft.report.usermodel.ParamMetaData;
import com.raqsoft.report.usermodel.PrintSetup;
import com.raqsoft.report.usermodel.SubReportMetaData;
import com.scudata.cellset.BackGraphConfig;
import com.scudata.common.Area;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class ReportDefine implements IReport, Serializable {
	private INormalCell[][] cells;
	private IRowCell[] rowCells;
	private byte submit;
	private PrintSetup printSetup;
	private ExportConfig exportConfig;
	private SubReportMetaData subReportMetaData;
	private ParamMetaData paramMetaData;
	private DataSetMetaData dataSetMetaData;
	private BackGraphConfig backGraphConfig;
	private HashMap<String, Object> borders = new HashMap<String, Object>();
	private ArrayList<Area> mergedAreas = new ArrayList<Area>();

	public ReportDefine(int rows, int cols) {
		cells = new INormalCell[rows][cols];
		rowCells = new IRowCell[rows];
		for (int r = 0; r < rows; r++) {
			rowCells[r] = new IRowCell();
			for (int c = 0; c < cols; c++)
				cells[r][c] = new INormalCell();
		}
	}

	public int getRowCount() {
		return cells.length;
	}

	public int getColCount() {
		return cells.length == 0 ? 0 : cells[0].length;
	}

	public INormalCell getCell(int row, int col) {
		return cells[row - 1][col - 1];
	}

	public IRowCell getRowCell(int row) {
		return rowCells[row - 1];
	}

	public void setSubmit(byte submit) {
		this.submit = submit;
	}

	public void setPrintSetup(PrintSetup ps) {
		printSetup = ps;
	}

	public void setExportConfig(ExportConfig config) {
		exportConfig = config;
	}

	public void setSubReportMetaData(SubReportMetaData data) {
		subReportMetaData = data;
	}

	public ParamMetaData getParamMetaData() {
		return paramMetaData;
	}

	public void setParamMetaData(ParamMetaData data) {
		paramMetaData = data;
	}

	public DataSetMetaData getDataSetMetaData() {
		return dataSetMetaData;
	}

	public void setDataSetMetaData(DataSetMetaData data) {
		dataSetMetaData = data;
	}

	public void setBackGraphConfig(BackGraphConfig config) {
		backGraphConfig = config;
	}

	/**
	 * 合并区域，ReportUtils.mergeReport记录于此
	 */
	public ArrayList<Area> getMergedAreas() {
		return mergedAreas;
	}

	private void border(String key, int row, short col, Object value) {
		borders.put(key + row + "," + col, value);
	}

	public void setBBColor(int row, short col, int color) {
		border("BBColor", row, col, color);
	}

	public void setBBStyle(int row, short col, byte style) {
		border("BBStyle", row, col, style);
	}

	public void setBBWidth(int row, short col, float width) {
		border("BBWidth", row, col, width);
	}

	public void setLBColor(int row, short col, int color) {
		border("LBColor", row, col, color);
	}

	public void setLBStyle(int row, short col, byte style) {
		border("LBStyle", row, col, style);
	}

	public void setLBWidth(int row, short col, float width) {
		border("LBWidth", row, col, width);
	}

	public void setRBColor(int row, short col, int color) {
		border("RBColor", row, col, color);
	}

	public void setRBStyle(int row, short col, byte style) {
		border("RBStyle", row, col, style);
	}

	public void setRBWidth(int row, short col, float width) {
		border("RBWidth", row, col, width);
	}

	public void setTBColor(int row, short col, int color) {
		border("TBColor", row, col, color);
	}

	public void setTBStyle(int row, short col, byte style) {
		border("TBStyle", row, col, style);
	}

	public void setTBWidth(int row, short col, float width) {
		border("TBWidth", row, col, width);
	}
}
