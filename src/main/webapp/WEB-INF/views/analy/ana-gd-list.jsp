<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>ana-gd-list</title></head>
<body>
项目: <s:property value="projMap.XMMC"/> 总面积: <s:property value="projMap.AREA"/><br/>
<table border="1">
    <tr><th>goalXmmc</th><th>xmzt</th><th>goalBh</th><th>dah</th><th>anaArea</th></tr>
    <s:iterator value="projGdList">
    <tr><td><s:property value="goalXmmc"/></td><td><s:property value="xmzt"/></td><td><s:property value="goalBh"/></td><td><s:property value="dah"/></td><td><s:property value="anaArea"/></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/analy/ana-gddk!goPagePrint.action?proid=<s:property value="proid"/>">打印</a>
</body>
</html>
