<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地块列表</title></head>
<body>
<s:form namespace="/plot" action="plot-basic-sqb!exportExcel" method="post">
    <s:select name="regionCode" list="xzqList" listKey="xzqdm" listValue="xzqmc" label="行政区"/>
    <s:textfield name="paramString" label="查询条件（JSON，如 {&quot;PRO_NAME&quot;:&quot;名称&quot;}）"/>
    <s:submit value="导出台账"/>
</s:form>
<table border="1">
<tr><th>项目名称</th><th>地块名称</th><th>地块编号</th><th>报件</th><th>用地单位</th><th>总面积</th><th>农用地</th><th>耕地</th><th>用地类型</th></tr>
<s:iterator value="splitParam.rows">
<tr><td><a href="<s:url namespace="/plot" action="plot-basic-sqb!openRecord"><s:param name="proid" value="PRO_ID"/></s:url>"><s:property value="PRO_NAME"/></a></td>
<td><s:property value="LAND_NAME"/></td><td><s:property value="PRO_CODE"/></td><td><s:property value="PROJ_NAME"/></td><td><s:property value="UNIT_NAME"/></td>
<td><s:property value="TOTALAREA"/></td><td><s:property value="LANDAREA1"/></td><td><s:property value="LANDAREA11"/></td><td><s:property value="LAND_TYPE"/></td></tr>
</s:iterator>
</table>
</body>
</html>
