<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报件地块</title></head>
<body>
<h3>报件地块</h3>
<p><s:property value="blProjBuild.projName"/></p>
<table border="1"><tr><th>序号</th><th>地点</th><th>名称</th><th>用途</th><th>总面积</th><th>农用地</th><th>耕地</th><th>建设用地</th><th>未利用地</th><th>征地总费用</th></tr>
<s:iterator value="plotMapList"><tr><td><s:property value="get('bh')"/></td><td><s:property value="get('landLocation')"/></td><td><s:property value="get('projName')"/></td><td><s:property value="get('landUse')"/></td>
    <td><s:property value="get('totalArea')"/></td><td><s:property value="get('nydArea')"/></td><td><s:property value="get('nydGdArea')"/></td><td><s:property value="get('jsydArea')"/></td>
    <td><s:property value="get('wlydArea')"/></td><td><s:property value="get('zdzfy')"/></td></tr></s:iterator>
</table>
<p><a href="<s:url namespace="/report" action="report-plot-choose!goPagePrintPlotList"><s:param name="proid" value="proid"/></s:url>">打印</a></p>
</body>
</html>
