<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>挂钩项目</title></head>
<body>
<h3>挂钩项目</h3>
<table border="1"><tr><th>编号</th><th>行政区</th><th>指标面积</th><th>剩余面积</th><th></th></tr>
<s:iterator value="splitParam.rows"><tr><td><a href="<s:url namespace="/report" action="report-pc-fbx!openFbxPcRecord"><s:param name="proid" value="get('STC_ID')"/></s:url>"><s:property value="get('STC_ID')"/></a></td><td><s:property value="get('XZQMC')"/></td><td><s:property value="get('ZBMJ')"/></td><td><s:property value="get('SYMJ')"/></td>
    <td><a href="<s:url namespace="/report" action="report-pc-fbx!deleteRecord"><s:param name="proid" value="get('STC_ID')"/></s:url>">删除</a></td></tr></s:iterator>
</table>
<p><a href="<s:url namespace="/report" action="report-pc-fbx!openFbxPcRecord"></s:url>">新增</a></p>
</body>
</html>
