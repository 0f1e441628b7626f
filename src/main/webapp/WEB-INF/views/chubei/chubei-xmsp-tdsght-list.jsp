<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-xmsp-tdsght-list</title></head>
<body>
<table border="1">
    <tr><th>SGHT_ID</th><th>SGF</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="SGHT_ID"/></td><td><s:property value="SGF"/></td><td><a href="${pageContext.request.contextPath}/chubei/cb-xmsp!openTdsghtInput.action?sghtId=<s:property value="SGHT_ID"/>&proid=<s:property value="PROID"/>">编辑</a> <a href="${pageContext.request.contextPath}/chubei/cb-xmsp!deleteCbTdsght.action?ids=<s:property value="SGHT_ID"/>">删除</a> <a href="${pageContext.request.contextPath}/chubei/cb-xmsp!goPagePrintSght.action?sghtId=<s:property value="SGHT_ID"/>">打印</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/chubei/cb-xmsp!openTdsghtInput.action?proid=<s:property value="proid"/>">新增</a>
</body>
</html>
