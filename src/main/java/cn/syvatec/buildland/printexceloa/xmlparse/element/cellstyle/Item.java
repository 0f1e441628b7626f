/*
 * Describes one item by a start column, a field index, a precision, a value string, a value-type
 * string and an optional CellStyle; none of the setters validate their input.
 */
package cn.syvatec.buildland.printexceloa.xmlparse.element.cellstyle;

public class Item {
	
	/**
	 * Column and field default to -1, so an unassigned index can be told apart from column or
	 * field 0.
	 */
	private int beginColumn = -1;
	private int field = -1;
	private int precision = 0;
	private String value = "";
	private String valueType = "";
	private CellStyle cellStyle = null;
	
	public int getBeginColumn() {
		return beginColumn;
	}
	public void setBeginColumn(int beginColumn) {
		this.beginColumn = beginColumn;
	}
	public CellStyle getCellStyle() {
		return cellStyle;
	}
	public void setCellStyle(CellStyle cellStyle) {
		this.cellStyle = cellStyle;
	}
	public int getField() {
		return field;
	}
	public void setField(int field) {
		this.field = field;
	}
	public int getPrecision() {
		return precision;
	}
	public void setPrecision(int precision) {
		this.precision = precision;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getValueType() {
		return valueType;
	}
	public void setValueType(String valueType) {
		this.valueType = valueType;
	}

}
