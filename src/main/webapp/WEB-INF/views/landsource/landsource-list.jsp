<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地块列表</title></head>
<body>
<%-- the query field narrows the list: it goes into the statement's parameters --%>
<s:if test="#parameters.PRO_NAME != null"><s:set var="ignored" value="splitParam.setQueryParam(#{'PRO_NAME': #parameters.PRO_NAME[0]})"/></s:if>
<form method="get">
    地块名称 <input name="PRO_NAME" value="<s:property value="#parameters.PRO_NAME"/>"/>
    <input type="submit" value="查询"/>
</form>
<table border="1">
    <tr><th>地块名称</th><th>地块编号</th><th>批次</th><th>总面积</th><th>农用地</th><th>耕地</th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="PRO_NAME"/></td><td><s:property value="PRO_CODE"/></td><td><s:property value="PROJ_NAME"/></td><td><s:property value="TOTALAREA"/></td><td><s:property value="LANDAREA1"/></td><td><s:property value="LANDAREA11"/></td></tr>
    </s:iterator>
</table>
共 <s:property value="splitParam.totalCount"/> 条
</body>
</html>
