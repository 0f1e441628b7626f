<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>出让合同</title></head>
<body>
<table border="1">
<tr><th>GY_ID</th><th>BH</th><th>XM_MC</th><th>LAND_USER</th><th>TD_ZL</th><th>GY_MJ</th><th>WORKFLOW_INSTANCE_NAME</th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.GY_ID"/></td><td><s:property value="#row.BH"/></td><td><s:property value="#row.XM_MC"/></td><td><s:property value="#row.LAND_USER"/></td><td><s:property value="#row.TD_ZL"/></td><td><s:property value="#row.GY_MJ"/></td><td><s:property value="#row.WORKFLOW_INSTANCE_NAME"/></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
</body>
</html>
