/*
 * Holds one parsed sheet: its name, a list kept in sequence order and a map of elements. Both
 * collections start empty, and the setters replace them by reference.
 */
package cn.syvatec.buildland.printexceloa.xmlparse.element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Sheet {

	private List sequenceList = new ArrayList();
	private String name = "";
	private Map elementMap = new HashMap();
	
	public String getName() {
		return name;
	}

	public void setName (String inName)
	{
		name = inName;
	}
	
	public List getSequenceList() {
		return sequenceList;
	}

	public void setSequenceList(List sequenceList) {
		this.sequenceList = sequenceList;
	}

	public Map getElementMap() {
		return elementMap;
	}

	public void setElementMap(Map elementMap) {
		this.elementMap = elementMap;
	}

}
