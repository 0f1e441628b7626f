<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>caiwu-proj-list</title></head>
<body>
<table border="1">
    <tr><th>CW_ID</th><th>XMMC</th><th>XMMJ</th><th>JFKXMC</th><th>ZJE</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="CW_ID"/></td><td><s:property value="XMMC"/></td><td><s:property value="XMMJ"/></td><td><s:property value="JFKXMC"/></td><td><s:property value="ZJE"/></td><td><a href="${pageContext.request.contextPath}/caiwu/cw-proj!openRecord.action?cwId=<s:property value="CW_ID"/>&proid=<s:property value="PROID"/>">编辑</a> <a href="${pageContext.request.contextPath}/caiwu/cw-proj!deleteRecord.action?ids=<s:property value="CW_ID"/>">删除</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/caiwu/cw-proj!openRecord.action?proid=<s:property value="proid"/>">新增</a>
</body>
</html>
