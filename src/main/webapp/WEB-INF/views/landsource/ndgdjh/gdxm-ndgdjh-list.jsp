<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>年度供地计划</title></head>
<body>
<table border="1">
<tr><th>GDJH_ID</th><th>JH_YEAR</th><th></th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.GDJH_ID"/></td><td><s:property value="#row.JH_YEAR"/></td><td><a href="gy-gdxm-gdjh!openRecord.action?proid=<s:property value="#row.PROID"/>">编辑</a> <a href="gy-gdxm-gdjh!goPagePrint.action?proid=<s:property value="#row.PROID"/>">打印</a></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
</body>
</html>
