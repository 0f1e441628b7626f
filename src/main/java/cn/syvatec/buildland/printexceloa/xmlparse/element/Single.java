/*
 * Pairs an id, empty by default, with a list of cells that starts empty and is replaced wholesale
 * by setCellList.
 */
package cn.syvatec.buildland.printexceloa.xmlparse.element;

import java.util.ArrayList;
import java.util.List;

public class Single {

	private String id = "";
	private List cellList = new ArrayList();
	
	public String getId() {
		return id;
	}
	
	public void setId (String inId)
	{
		id = inId;
	}

	public List getCellList() {
		return cellList;
	}

	public void setCellList(List cellList) {
		this.cellList = cellList;
	}
	
}
