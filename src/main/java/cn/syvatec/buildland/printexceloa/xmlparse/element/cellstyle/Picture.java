/*
 * Stores a picture's height and width as doubles, both 0 until set; the setters accept any value,
 * including negatives.
 */
package cn.syvatec.buildland.printexceloa.xmlparse.element.cellstyle;

public class Picture {
	
	private double height = 0;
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
