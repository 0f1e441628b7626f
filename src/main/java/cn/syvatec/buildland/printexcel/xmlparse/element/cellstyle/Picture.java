/*
 * Height and width of a picture in a cell, both doubles starting at 0; this class fixes no unit.
 */
package cn.syvatec.buildland.printexcel.xmlparse.element.cellstyle;

/**
 * 图片格式
 * <p>
 * Tile: Picture<br>
 *
 */
public class Picture {

	/**图片高度*/
	private double height = 0;
	/**图片宽度*/
	private double width = 0;

	public double getHeight() {
		return height;
	}

	public void setHeight(double inheight) {
		this.height = inheight;
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double inWidth) {
		this.width = inWidth;
	}

}
