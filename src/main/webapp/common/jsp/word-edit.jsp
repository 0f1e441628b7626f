<%@ page contentType="text/html;charset=UTF-8" %>
<%@ page import="cn.syvatec.buildland.web.action.word.Constants" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title><s:property value="wordExportModel.fileName"/></title></head>
<body>
<s:if test="wordExportModel.docfid > 0">
    <a href="${pageContext.request.contextPath}/fileCenter/download?id=<s:property value="wordExportModel.docfid"/>"><s:property value="wordExportModel.docfileName"/></a>
</s:if>
<s:else>没有生成文档</s:else>
<%-- the editor's abilities for this document, under the element ids the editor looks up --%>
<input type="hidden" id="<%=Constants.SAVECTRLELEMENTID%>" value="<s:property value="wordExportModel.saveCtrl"/>"/>
<input type="hidden" id="<%=Constants.CANEXECMECROELEMENTID%>" value="<s:property value="wordExportModel.canExecMacro"/>"/>
<input type="hidden" id="<%=Constants.CANTRANSCEBELEMENTID%>" value="<s:property value="wordExportModel.canTransCEB"/>"/>
<input type="hidden" id="<%=Constants.CANIMPORTELEMENTID%>" value="<s:property value="wordExportModel.canImport"/>"/>
</body>
</html>
