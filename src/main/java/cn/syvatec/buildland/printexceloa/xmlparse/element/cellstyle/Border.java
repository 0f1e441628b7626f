package cn.syvatec.buildland.printexceloa.xmlparse.element.cellstyle;

/**
 * All four edges default to 1, so a Border built without explicit values still draws every side.
 * Set an edge to 0 to leave it undrawn.
 */
public class Border {

	/**
	 * Kept as short values because cell style border codes are short values.
	 */
	private short borderLeft = 1;
	private short borderRight = 1;
	private short borderTop = 1;
	private short borderBottom = 1;
	
	/**
	 * @return the borderLeft
	 */
	public short getBorderLeft() {
		return borderLeft;
	}
	/**
	 * @param inBorderLeft the borderLeft to set
	 */
	public void setBorderLeft(short inBorderLeft) {
		this.borderLeft = inBorderLeft;
	}
	/**
	 * @return the BorderRight
	 */
	public short getBorderRight() {
		return borderRight;
	}
	/**
	 * @param inBorderRight the BorderRight to set
	 */
	public void setBorderRight(short inBorderRight) {
		this.borderRight = inBorderRight;
	}
	/**
	 * @return the borderTop
	 */
	public short getBorderTop() {
		return borderTop;
	}
	/**
	 * @param inBorderTop the borderTop to set
	 */
	public void setBorderTop(short inBorderTop) {
		this.borderTop = inBorderTop;
	}
	/**
	 * @return the borderBottom
	 */
	public short getBorderBottom() {
		return borderBottom;
	}
	/**
	 * @param inBorderBottom the borderBottom to set
	 */
	public void setBorderBottom(short inBorderBottom) {
		this.borderBottom = inBorderBottom;
	}
	
	
}
