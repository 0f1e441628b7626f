<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>安置农民情况表</title></head>
<body>
<h3>安置农民情况表</h3>
<table border="1"><tr><th>乡镇</th><th>村</th><th>组</th><th>征地总面积</th><th>人均耕地</th><th>安置人口</th></tr>
<s:iterator value="blResetfarmerList"><tr><td><s:property value="village"/></td><td><s:property value="countyside"/></td><td><s:property value="groupName"/></td>
    <td><s:property value="requTotalArea"/></td><td><s:property value="peopleField"/></td><td><s:property value="peopleReset"/></td></tr></s:iterator>
</table>
<p><a href="<s:url namespace="/report" action="report-reset-farmer!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a></p>
</body>
</html>
