<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>ana-tdlyxz-list</title></head>
<body>
项目: <s:property value="projMap.XMMC"/> 总面积: <s:property value="projMap.AREA"/><br/>
年份: <s:select name="year" list="tdlyxzYearList" listKey="value" listValue="name"/><br/>
<table border="1">
    <tr><th>dldm</th><th>dlmc</th><th>qsdwmc</th><th>qsxz</th><th>anaArea</th></tr>
    <s:iterator value="tdlyxzList">
    <tr><td><s:property value="dldm"/></td><td><s:property value="dlmc"/></td><td><s:property value="qsdwmc"/></td><td><s:property value="qsxz"/></td><td><s:property value="anaArea"/></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/analy/ana-tdlyxz!openTdlyxzTbList.action?proid=<s:property value="proid"/>">地类图斑</a>
<a href="${pageContext.request.contextPath}/analy/ana-tdlyxz!goPagePrint.action?proid=<s:property value="proid"/>">打印</a>
</body>
</html>
