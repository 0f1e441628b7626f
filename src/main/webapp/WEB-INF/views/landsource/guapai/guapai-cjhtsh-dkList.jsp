<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地块</title></head>
<body>
<table border="1">
<tr><th>DKID</th><th>DKBH</th><th>XMMC</th><th>TDZL</th><th>YD_AREA</th><th>JJDW</th><th>WORKFLOW_INSTANCE_NAME</th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.DKID"/></td><td><s:property value="#row.DKBH"/></td><td><s:property value="#row.XMMC"/></td><td><s:property value="#row.TDZL"/></td><td><s:property value="#row.YD_AREA"/></td><td><s:property value="#row.JJDW"/></td><td><s:property value="#row.WORKFLOW_INSTANCE_NAME"/></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
</body>
</html>
