<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title><s:property value="wordExportModel.fileName"/></title></head>
<body>
<s:if test="wordExportModel.docfid > 0">
    <a href="${pageContext.request.contextPath}/fileCenter/download?id=<s:property value="wordExportModel.docfid"/>"><s:property value="wordExportModel.docfileName"/></a>
</s:if>
<s:else>没有生成文档</s:else>
</body>
</html>
