package cn.syvatec.buildland.printexcel.access;

import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 核心事务Bean
 * <p>
 * Tile: ExcelBean<br>
 * Description: 核心事务Bean<br>
 * 
 */

public class ExcelBean implements Serializable {

	/**
	 * The logger is named after the runtime class, so subclasses log under their own name.
	 */
	Log log = LogFactory.getLog(this.getClass().getName());

	private String excelTemplate = null;

	private String excelXml = null;

	/**
	 * Passed to WriteSheet.execute together with the pojos, the template name and the XML name.
	 */
	private HashMap groupMap = null;
	
	private Object[] pojos = null;

	public String getExcelTemplate() {
		return excelTemplate;
	}

	/**
	 * 设置excel模版。
	 * <p>
	 * Title: setExcelTemplate
	 * <p>
	 * Description: 设置excel模版的文件名称。
	 * 
	 * @param excelTemplate
	 *            模版名称
	 */
	public void setExcelTemplate(String excelTemplate) {
		this.excelTemplate = excelTemplate;
	}

	public Object[] getPojos() {
		return pojos;
	}

	/**
	 * 设置POJO对象集合
	 * <p>
	 * Title: setPojos
	 * <p>
	 * Description: 设置POJO对象集合，WriteSheet根据该集合的内容来填充excel模版
	 * 
	 * @param pojos
	 *            POJO对象集合
	 */
	public void setPojos(Object[] pojos) {
		this.pojos = pojos;
	}

	public String getExcelXml() {
		return excelXml;
	}

	/**
	 * 设置XML描述文件
	 * <p>
	 * Title: setExcelXml
	 * <p>
	 * Description: 设置模版对应的XML文件名称
	 * 
	 * @param excelXml
	 *            XML描述文件名称
	 */
	public void setExcelXml(String excelXml) {
		this.excelXml = excelXml;
	}

	/**
	 * 执行WriteSheet.execute()生成excel文档
	 * <p>
	 * Title: printExcel
	 * <p>
	 * Description: 通过调用WriteSheet.execute()设置HttpServletRequest对象下载文件参数。
	 * </p>
	 * 
	 */
	public void printExcel(HttpServletRequest request) {

		WriteSheet ws = new WriteSheet();
		/* 执行文件下载程序 */
		request.setAttribute("FileDownLoadURL", ws.execute(groupMap, pojos,this.excelTemplate, this.excelXml,request));
	}

	public HashMap getGroupMap() {
		return groupMap;
	}

	public void setGroupMap(HashMap groupMap) {
		this.groupMap = groupMap;
	}
}
