<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>选择要组合的批次</title></head>
<body>
<h3>选择要组合的批次</h3>
<s:form namespace="/report" action="report-city!createCityReprot" method="post">
<table border="1"><tr><th></th><th>报件名称</th><th>类型</th><th>行政区</th></tr>
<s:iterator value="splitParam.rows"><tr><td><input type="checkbox" name="ids" value="<s:property value="get('PB_ID')"/>"/></td>
    <td><s:property value="get('PROJ_NAME')"/></td><td><s:property value="get('PROJ_TYPE')"/></td><td><s:property value="get('REGION_CODE')"/></td></tr></s:iterator>
</table>
    <s:submit value="组合"/>
</s:form>
</body>
</html>
