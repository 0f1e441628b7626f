/*
 * Records a merged range by its two corners. X coordinates are strings that default to empty, Y
 * coordinates are shorts that default to -1, and nothing checks the order of the corners.
 */
package cn.syvatec.buildland.printexceloa.xmlparse.element.cellstyle;

public class MergedCell {
	
	private String fromX = "";
	private short fromY = -1;
	private String toX = "";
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
