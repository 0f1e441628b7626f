/*
 * Gathers the formatting for one cell: nested Font, Border, MergedCell and Picture objects, plus
 * alignment, wrapping, auto-fill and precision settings. It only stores values and applies none of
 * them. Every nested object starts null, so a consumer must null-check each one, and an unset
 * alignment is null rather than a default.
 */
package cn.syvatec.buildland.printexcel.xmlparse.element.cellstyle;

/**
 * 单元格格式设置封装bean
 * <p>
 * Tile: CellStyle<br>
 * Description: 单元格格式设置封装bean<br>
 */
public class CellStyle {

	/**字体类型*/
	private Font font = null;
	/**边框类型*/
	private Border border = null;
	/**融合单元格*/
	private MergedCell mergedCell = null;
	/**图片属性*/
	private Picture picture = null;
	/**自动填充格式*/
	private boolean isAutoFill = false;

	/**单元格水平方向定位，可选值包括Left,Right，Center，Justify*/
	private String paralletAlignment = null;

	/**单元格垂直方向定位,可选值包括Top,Bottom，Center*/
	private String verticalAlignment = null;

	/**单元格内容是否自动换行*/
	private boolean wrapText = false;

	/**浮点类型数据设置浮点位数，比如精确到小数点2,该属性默认值为0*/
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

	/**
	 * The accessors drop the is prefix of the field, so bean introspection sees a boolean property
	 * named autoFill.
	 */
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

	/**
	 * The alignment strings are stored as given; nothing checks them against the values listed on
	 * the fields.
	 */
	public void setParalletAlignment(String paralleAlignment) {
		this.paralletAlignment = paralleAlignment;
	}

}
