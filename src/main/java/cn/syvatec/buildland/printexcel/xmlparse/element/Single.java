/*
 * Pairs an id with a cell list. Both start non-null (an empty string and an empty list), and the
 * getter returns the live list.
 */
package cn.syvatec.buildland.printexcel.xmlparse.element;

import java.util.ArrayList;
import java.util.List;

public class Single {

	private String id = "";

	private List cellList = new ArrayList();

	public String getId() {
		return id;
	}

	public void setId(String inId) {
		this.id = inId;
	}

	public List getCellList() {
		return cellList;
	}

	public void setCellList(List cellList) {
		this.cellList = cellList;
	}
}
