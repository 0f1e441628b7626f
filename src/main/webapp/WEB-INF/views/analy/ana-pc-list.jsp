<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>ana-pc-list</title></head>
<body>
项目: <s:property value="projMap.XMMC"/> 总面积: <s:property value="projMap.AREA"/><br/>
剩余面积: <s:property value="projMap.SYAREA"/><br/>
预审图层
<table border="1">
    <tr><th>pch</th><th>yssj</th><th>ztdw</th><th>goalXmmc</th><th>anaArea</th></tr>
    <s:iterator value="projYsList">
    <tr><td><s:property value="pch"/></td><td><s:property value="yssj"/></td><td><s:property value="ztdw"/></td><td><s:property value="goalXmmc"/></td><td><s:property value="anaArea"/></td></tr>
    </s:iterator>
</table>
设施农用地
<table border="1">
    <tr><th>pch</th><th>ztdw</th><th>goalXmmc</th><th>anaArea</th></tr>
    <s:iterator value="projZjList">
    <tr><td><s:property value="pch"/></td><td><s:property value="ztdw"/></td><td><s:property value="goalXmmc"/></td><td><s:property value="anaArea"/></td></tr>
    </s:iterator>
</table>
报批图层
<table border="1">
    <tr><th>pch</th><th>goalBh</th><th>pzsj</th><th>goalXmmc</th><th>anaArea</th></tr>
    <s:iterator value="projHpList">
    <tr><td><s:property value="pch"/></td><td><s:property value="goalBh"/></td><td><s:property value="pzsj"/></td><td><s:property value="goalXmmc"/></td><td><s:property value="anaArea"/></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/analy/ana-proj!goPagePrint.action?proid=<s:property value="proid"/>">打印</a>
</body>
</html>
