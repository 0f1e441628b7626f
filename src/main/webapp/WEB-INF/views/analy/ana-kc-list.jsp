<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>ana-kc-list</title></head>
<body>
项目: <s:property value="projMap.XMMC"/> 总面积: <s:property value="projMap.AREA"/><br/>
<table border="1">
    <tr><th>anaType</th><th>goalBh</th><th>goalXmmc</th><th>yddw</th><th>pwsj</th><th>pwbh</th><th>pzdjt</th><th>btbbl</th><th>anaArea</th></tr>
    <s:iterator value="projList">
    <tr><td><s:property value="anaType"/></td><td><s:property value="goalBh"/></td><td><s:property value="goalXmmc"/></td><td><s:property value="yddw"/></td><td><s:property value="pwsj"/></td><td><s:property value="pwbh"/></td><td><s:property value="pzdjt"/></td><td><s:property value="btbbl"/></td><td><s:property value="anaArea"/></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/analy/ana-proj!goPagePrint.action?proid=<s:property value="proid"/>">打印</a>
</body>
</html>
