<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>审查会签表</title></head>
<body>
<table border="1"><tr><th>项目名称</th><th>面积</th><th>创建日期</th><th></th></tr>
<s:iterator value="splitParam.rows"><tr><td><a href="<s:url namespace="/plot" action="plot-schqb!openRecord"><s:param name="proid" value="SCHC_ID"/></s:url>"><s:property value="XM_MC"/></a></td>
<td><s:property value="GEO_AREA"/></td><td><s:date name="CREATE_DATE" format="yyyy-MM-dd"/></td>
<td><a href="<s:url namespace="/plot" action="plot-schqb!deleteRecord"><s:param name="schcId" value="SCHC_ID"/></s:url>">删除</a> <a href="<s:url namespace="/plot" action="plot-schqb!goPagePrint"><s:param name="proid" value="SCHC_ID"/></s:url>">打印</a></td></tr></s:iterator>
</table>
<a href="<s:url namespace="/plot" action="plot-schqb!openRecord"></s:url>">新建</a>
</body>
</html>
