/*
 * Holds font settings for a cell style: a name that is null until set, a height stored as a short
 * that defaults to 0, and italic and bold flags that default to false.
 */
package cn.syvatec.buildland.printexceloa.xmlparse.element.cellstyle;

public class Font {
	
	private String fontName = null;
	private short fontHeight = 0;
	private boolean bItalic = false;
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
		bItalic = italic;
	}
	public boolean isBold() {
		return bBold;
	}
	public void setBold(boolean bold) {
		bBold = bold;
	}
	
}
