/*
 * Stores a cell style's font settings as plain values. The name starts null and the height 0, so a
 * consumer cannot tell an unset height from an explicit 0. The italic and bold flags are exposed
 * as isItalic and isBold over the bItalic and bBold fields.
 */
package cn.syvatec.buildland.printexcel.xmlparse.element.cellstyle;

/**
 * Tile: Font<br>
 * Description: 该类是Excel Cell对象属性的一部分，主要定义标准字体属性<br>
 * 例如宋体，粗体，斜体,大小<br>
 */
public class Font {

	/**字体名*/
	private String fontName = null;
	/**字体大小*/
	private short fontHeight = 0;
	/**将字体设置为斜体*/
	private boolean bItalic = false;
	/**字体为粗体*/
	private boolean bBold = false;

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String inFontName) {
		this.fontName = inFontName;
	}

	public short getFontHeight() {
		return fontHeight;
	}

	public void setFontHeight(short inFontHeight) {
		this.fontHeight = inFontHeight;
	}

	public boolean isItalic() {
		return bItalic;
	}

	public void setItalic(boolean italic) {
		this.bItalic = italic;
	}

	public boolean isBold() {
		return bBold;
	}

	public void setBold(boolean bold) {
		this.bBold = bold;
	}

}
