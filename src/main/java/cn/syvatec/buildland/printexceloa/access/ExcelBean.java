/*
 * Carries the inputs for one Excel print job and runs it. Callers set the template name, XML,
 * group map, data objects and staging XML name through the setters, then call printExcel, which
 * passes all of them with the request to a new WriteSheet.
 */
package cn.syvatec.buildland.printexceloa.access;

import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ExcelBean implements  Serializable {

	 Log log=LogFactory.getLog(this.getClass().getName());
    private String excelTemplate=null;
    private String excelXml=null;
    private HashMap groupMap=null;

    private Object[] pojos=null;

    private String xmlStr;

    /**
     * 返回打印暂存xml文件名称
     * @return
     */
    public String getXmlStr() {
        return xmlStr;
    }

    public void setXmlStr(String xmlStr) {
        this.xmlStr = xmlStr;
    }


    public String getExcelTemplate() {
        return excelTemplate;
    }

    public void setExcelTemplate(String excelTemplate) {
        this.excelTemplate = excelTemplate;
    }

    public Object[] getPojos() {
        return pojos;
    }

    public void setPojos(Object[] pojos) {
        this.pojos = pojos;
    }

    public String getExcelXml() {
        return excelXml;
    }

    public void setExcelXml(String excelXml) {
        this.excelXml = excelXml;
    }


    /**
     * Stores whatever WriteSheet.execute returns under the request attribute FileDownLoadURL.
     * Fields left unset are passed as null, and if execute throws, the exception propagates and
     * the attribute is not set.
     */
    public void printExcel(HttpServletRequest request) throws Exception {
        WriteSheet ws=new WriteSheet();
       request.setAttribute("FileDownLoadURL",ws.execute(groupMap,pojos,excelTemplate,excelXml,xmlStr,request));
    }

    public HashMap getGroupMap() {
        return groupMap;
    }

    public void setGroupMap(HashMap groupMap) {
        this.groupMap = groupMap;
    }
}
