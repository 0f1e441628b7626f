/*
 * Bounds of a merged cell range, with horizontal ends kept as strings and vertical ends as shorts.
 * Unset bounds read as empty strings and -1, and nothing checks that the from bound comes before
 * the to bound.
 */
package cn.syvatec.buildland.printexcel.xmlparse.element.cellstyle;

/**
 * 融合单元格
 * <p>
 * Tile: MergedCell<br>
 * Description: 融合单元格<br>
 */
public class MergedCell {

	/**起始融合横坐标*/
	private String fromX = "";
	/**起始融合纵坐标*/
	private short fromY = -1;
	/**结尾融合横坐标*/
	private String toX = "";
	/**结尾融合纵坐标 */
	private short toY = -1;

	public String getFromX() {
		return fromX;
	}

	public void setFromX(String inFromX) {
		this.fromX = inFromX;
	}

	public short getFromY() {
		return fromY;
	}

	public void setFromY(short inFromY) {
		this.fromY = inFromY;
	}

	public String getToX() {
		return toX;
	}

	public void setToX(String inToX) {
		this.toX = inToX;
	}

	public short getToY() {
		return toY;
	}

	public void setToY(short inToY) {
		this.toY = inToY;
	}

}
