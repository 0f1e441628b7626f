/*
 * Collects the formatting for one cell. It holds font, border, merged-range and picture objects,
 * which stay null until set, plus alignment strings, auto-fill and wrap flags and a numeric
 * precision.
 */
package cn.syvatec.buildland.printexceloa.xmlparse.element.cellstyle;

public class CellStyle {
	
	/**
	 * Null means no font was attached, and getFont returns null rather than a default font.
	 */
	private Font font = null;
	private Border border = null;
	private MergedCell mergedCell = null;
	private Picture picture = null;
	private boolean isAutoFill = false;
	/**
	 * Alignment values are kept as raw strings; nothing here checks them, so any value set is
	 * returned unchanged.
	 */
	private String paralletAlignment = null;
	private String verticalAlignment = null;
	private boolean wrapText = false;
	
	/**
	 * Defaults to 0 and is separate from the precision field that Item carries.
	 */
	private int precision = 0;
	
	public Border getBorder() {
		return border;
	}
	public void setBorder(Border border) {
		this.border = border;
	}
	public Font getFont() {
		return font;
	}
	public void setFont(Font font) {
		this.font = font;
	}
	public boolean isAutoFill() {
		return isAutoFill;
	}
	public void setAutoFill(boolean isAutoFill) {
		this.isAutoFill = isAutoFill;
	}
	public MergedCell getMergedCell() {
		return mergedCell;
	}
	public void setMergedCell(MergedCell mergedCell) {
		this.mergedCell = mergedCell;
	}
	public Picture getPicture() {
		return picture;
	}
	public void setPicture(Picture picture) {
		this.picture = picture;
	}
	public int getPrecision() {
		return precision;
	}
	public void setPrecision(int precision) {
		this.precision = precision;
	}
	public String getVerticalAlignment() {
		return verticalAlignment;
	}
	public void setVerticalAlignment(String verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	public boolean isWrapText() {
		return wrapText;
	}
	public void setWrapText(boolean wrapText) {
		this.wrapText = wrapText;
	}
	public String getParalletAlignment() {
		return paralletAlignment;
	}
	public void setParalletAlignment(String paralletAlignment) {
		this.paralletAlignment = paralletAlignment;
	}
	
}
