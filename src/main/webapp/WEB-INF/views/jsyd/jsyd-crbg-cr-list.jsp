<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>出让项目</title></head>
<body>
<table border="1">
<tr><th>GD_GUID</th><th>XM_MC</th><th>LAND_USER</th><th>TD_ZL</th><th>GY_MJ</th><th>BGZT</th><th></th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.GD_GUID"/></td><td><s:property value="#row.XM_MC"/></td><td><s:property value="#row.LAND_USER"/></td><td><s:property value="#row.TD_ZL"/></td><td><s:property value="#row.GY_MJ"/></td><td><s:property value="#row.BGZT"/></td><td><a href="gdxm-bg!checkChanged.action?proid=<s:property value="#row.GD_GUID"/>">检查变更</a></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
</body>
</html>
