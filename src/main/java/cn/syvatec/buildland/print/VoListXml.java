/*
 * Turns a list of objects, or a list of string maps, into XML row elements and hands each row's
 * inner content to VoXml. Rows carry an ID attribute counted from 0, and the output ends with a
 * closing detail tag but has no opening one. getXMLData needs the list constructor;
 * getXMLDataByHashMap reads the maps passed to setMaplist.
 */
package cn.syvatec.buildland.print;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/*
		本例演示如何生成VO对象到XML文档<detail>的转换，并将集合list中的数据转换为XML文档
*/
public class VoListXml {
	private List list = null;
	private List<HashMap<String, String>> maplist = null;

	public VoListXml(List list) {
		this.list = list;
	}

	public VoListXml() {
	}

	public String getXMLData() {
		StringBuffer sb = new StringBuffer();
		// 将list转换为<detail>数据
		Iterator it = list.iterator();
		int i = 0;
		while (it.hasNext()) {
			Object obj = it.next();
			sb.append("<row ID=\"" + Integer.toString(i) + "\">");
			// 执行VO到XMl的转换
			VoXml vxml = new VoXml(obj);
			sb.append(vxml.getXMLData());
			sb.append("</row>");
			i++;
		}
		sb.append("</detail>");
		return sb.toString();
	}

	/*
	 * 针对表格为普通检索的情形,用HashMap做实体，其中键为表格列名
	 */
	public String getXMLDataByHashMap() {
		StringBuffer sb = new StringBuffer();
		try {
			// A null or empty map list yields just the closing detail tag.
			if (maplist != null && maplist.size() > 0) {
				for (int i = 0; i < maplist.size(); i++) {
					sb.append("<row ID=\"" + i + "\">");
					HashMap<String, String> map = maplist.get(i);
					VoXml vxml = new VoXml();
					vxml.setMap(map);
					sb.append(vxml.getXMLDataByHashMap());
					sb.append("</row>");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		sb.append("</detail>");
		return sb.toString();
	}

	public void setMaplist(List<HashMap<String, String>> maplist) {
		this.maplist = maplist;
	}

}
