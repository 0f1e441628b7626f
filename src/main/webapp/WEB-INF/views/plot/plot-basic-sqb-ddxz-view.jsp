<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地块信息</title></head>
<body>
<table border="1">
<tr><td>地块编号</td><td><s:property value="blBuildlanditem.proCode"/></td></tr>
<tr><td>项目名称</td><td><s:property value="blBuildlanditem.proName"/></td></tr>
<tr><td>用地单位</td><td><s:property value="blBuildlanditem.proLanduseunit"/></td></tr>
<tr><td>总面积</td><td><s:property value="blBuildlanditem.totalarea"/></td></tr>
<tr><td>用地类型</td><td><s:property value="blBuildlanditem.landType"/></td></tr>
</table>
<s:iterator value="subareaList"><s:if test="asId != 'demo'"><p><s:property value="subName"/> <s:property value="subArea"/> <s:property value="ratio"/></p></s:if></s:iterator>
</body>
</html>
