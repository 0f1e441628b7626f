<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>选择供地项目</title></head>
<body>
<table border="1"><tr><th>编号</th><th>项目名称</th><th>用地单位</th><th>坐落</th><th>面积</th></tr>
<s:iterator value="splitParam.rows"><tr><td><s:property value="BH"/></td><td><s:property value="XM_MC"/></td><td><s:property value="LAND_USER"/></td><td><s:property value="TD_ZL"/></td><td><s:property value="GY_MJ"/></td></tr></s:iterator>
</table>
</body>
</html>
