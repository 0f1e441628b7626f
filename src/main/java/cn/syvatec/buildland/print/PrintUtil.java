/*
 * Two static string helpers. One strips spaces, newlines and a single trailing punctuation mark;
 * the other removes duplicate strings from a list, keeping first-seen order.
 */
package cn.syvatec.buildland.print;

import java.util.ArrayList;
import java.util.List;

public class PrintUtil {
	public static String trimSpaceAndBiaodian(String str) {
		String resultStr = "";
		// A null str throws here. Spaces and newlines are removed everywhere in the string, not
		// only at its ends.
		resultStr = str.replaceAll(" ", "");
		resultStr = resultStr.replaceAll("\n", "");
		if (resultStr == null || resultStr.equals("")) {
		} else {
			String temp = "";
			// 非空
			if (resultStr.length() > 1)
				temp = resultStr.substring(resultStr.length() - 1, resultStr.length());
			else
				temp = resultStr;
			// Only one trailing mark is dropped: " a b;" becomes "ab;" and then "ab", but "ab;;"
			// only becomes "ab;".
			if (temp.equals(";") || temp.equals(".") || temp.equals("；")
					|| temp.equals("。") || temp.equals("，"))
				resultStr = resultStr.substring(0, resultStr.length() - 1);
		}
		return resultStr;
	}

	// 去除list中重复的数据
	public static List trimSameList(List list) {
		List resultList = new ArrayList();
		int i = 0;
		int j = 0;
		if (list == null || list.size() == 0) {
		} else {
			resultList.add(list.get(0));
			for (i = 0; i < list.size(); i++) {
				for (j = 0; j < resultList.size(); j++) {
					if (!((String) list.get(i)).equals((String) resultList.get(j))) {
						// An element is appended only after it fails to match the last kept
						// element, because a match earlier breaks out first. Elements must be
						// Strings or the cast throws.
						if(j==resultList.size()-1){
							resultList.add(list.get(i));
						}
					} else {
						break;
					}
				}
			}
		}
		return resultList;
	}
}
