/*
 * Holds a parsed sheet's name with two collections: an ordered list of elements and a map of
 * elements. Both collections start empty. The getters return the live objects, so callers can add
 * to them in place, and the setters replace them outright.
 */
package cn.syvatec.buildland.printexcel.xmlparse.element;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表单对象
 * <p>
 * Tile: Sheet
 * <p>
 * Description: 该类为XML文档中<sheet>元素对应的封装类，它包含name、sequenceList与elementMap属性
 * <p>
 * 
 */
public class Sheet {

	/**
	 * <sheet>中name元素描述该表单的名称
	 */
	private String name = "";
	
	private List sequenceList = new ArrayList();
	
	private Map elementMap = new HashMap();
	
	public String getName() {
		return name;
	}

	/**
	 * 该字段与XML文档sheet元素name属性对应
	 * 
	 * @param inName
	 */
	public void setName(String inName) {
		this.name = inName;
	}

	/**
	 * sequenceList是一个按顺序存放元素的列表
	 */
	public List getSequenceList() {
		return sequenceList;
	}

	public void setSequenceList(List sequenceList) {
		this.sequenceList = sequenceList;
	}

	/**
	 * elementMap是一个map的映射关系
	 */
	public Map getElementMap() {
		return elementMap;
	}

	public void setElementMap(Map elementMap) {
		this.elementMap = elementMap;
	}

}
