<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>城建项目组合报件</title></head>
<body>
<h3>城建项目组合报件</h3>
<table border="1"><tr><th>报件名称</th><th>类型</th><th>批次号</th><th></th></tr>
<s:iterator value="splitParam.rows"><tr><td><s:property value="get('PROJ_NAME')"/></td><td><s:property value="get('PROJ_TYPE')"/></td><td><s:property value="get('PC_NUM')"/></td>
    <td><a href="<s:url namespace="/report" action="report-city!removeCityReport"><s:param name="proid" value="get('PB_ID')"/></s:url>">移除</a></td></tr></s:iterator>
</table>
<p>共 <s:property value="splitParam.totalCount"/> 条　<a href="<s:url namespace="/report" action="report-city!openCityReprotSelect"></s:url>">选择批次组合</a></p>
</body>
</html>
