/*
 * Contract for building a print XML string from a raw map and the servlet request.
 */
package cn.syvatec.buildland.print;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface IPrint {
	
	String getPrintXml(Map map,HttpServletRequest request);
}
