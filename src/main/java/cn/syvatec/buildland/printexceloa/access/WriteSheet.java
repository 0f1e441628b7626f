package cn.syvatec.buildland.printexceloa.access;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.dom4j.DocumentHelper;

/**
 * 按 XML 描述填充 Excel 模板：与 printexcel 的相同，另可直接给出 XML 描述的文本
 */
public class WriteSheet extends cn.syvatec.buildland.printexcel.access.WriteSheet {

    /**
     * @param xmlStr XML 描述的文本；为空时读 XML 描述文件 excelXml
     * @return 文件的下载地址
     */
    public String execute(HashMap groupMap, Object[] pojos, String excelTemplate, String excelXml, String xmlStr,
                          HttpServletRequest request) throws Exception {
        // Blank text falls back to the file, and failures then arrive wrapped in
        // IllegalStateException.
        if (StringUtils.isBlank(xmlStr)) {
            return execute(groupMap, pojos, excelTemplate, excelXml, request);
        }
        // Parse and fill errors from the given text propagate as thrown, unwrapped.
        return write(groupMap, pojos, excelTemplate, DocumentHelper.parseText(xmlStr), request);
    }
}
