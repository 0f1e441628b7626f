/*
 * Holds one short line-type code for each side of a cell. The setters store any short without
 * checking it, so a caller that maps these codes to a spreadsheet style must handle out-of-range
 * values itself. The class carries no knowledge of what each code means.
 */
package cn.syvatec.buildland.printexcel.xmlparse.element.cellstyle;

/**
 * 边框线类型封装Bean
 * <p> 
 * Tile: Border<br>
 * Description: 边框线类型封装Bean<br>
 * 该类描述单元格bottom,top,left,right边框线类型，该类属性为Cell的属性之一。
 * 所有边框线类型的默认值为1
 */
public class Border {

	/**左边框线类型*/
	private short borderLeft = 1;
	/**右边框线类型*/
	private short borderRight = 1;
	/**顶部边框线类型*/
	private short borderTop = 1;
	/**底部边框线类型*/
	private short borderBottom = 1;

	public short getBorderLeft() {
		return borderLeft;
	}

	public void setBorderLeft(short inBorderLeft) {
		this.borderLeft = inBorderLeft;
	}

	public short getBorderRight() {
		return borderRight;
	}

	public void setBorderRight(short inBorderRight) {
		this.borderRight = inBorderRight;
	}

	public short getBorderTop() {
		return borderTop;
	}

	public void setBorderTop(short inBorderTop) {
		this.borderTop = inBorderTop;
	}

	public short getBorderBottom() {
		return borderBottom;
	}

	public void setBorderBottom(short inBorderBottom) {
		this.borderBottom = inBorderBottom;
	}

}
