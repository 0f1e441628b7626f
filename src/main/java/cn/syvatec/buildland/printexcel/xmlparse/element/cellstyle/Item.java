/*
 * Describes one fill unit: its start column, relative field position, text value, value type,
 * precision and optional cell style. beginColumn and field start at -1, and value and valueType
 * start as empty strings, so -1 or "" means the setter was never called. cellStyle stays null
 * unless set. Precision exists both here and on CellStyle, each defaulting to 0.
 */
package cn.syvatec.buildland.printexcel.xmlparse.element.cellstyle;

/**
 * 字段对象
 * <p>
 * Tile: Item<br>
 * Description: 用于填充数据的操作单元<br>
 * 
 */
public class Item {

	/**字段的开始填充列，用于记录该字段在列中的起始位置*/
	private int beginColumn = -1;
	/**字段起始所填充的列，用于记录Item起始所在列的相对位置*/
	private int field = -1;
	/**浮点类型数据设置浮点位数，比如精确到小数点2,该属性默认值为0*/
	private int precision = 0;
	/**描述item的内容*/
	private String value = "";
	/**值类型*/
	private String valueType = "";
	/**单元格格式属性*/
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
