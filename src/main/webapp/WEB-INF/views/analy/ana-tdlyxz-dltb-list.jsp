<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>ana-tdlyxz-dltb-list</title></head>
<body>
项目: <s:property value="projMap.XMMC"/> 总面积: <s:property value="projMap.AREA"/><br/>
年份: <s:property value="year"/><br/>
<table border="1">
    <tr><th>dldm</th><th>anaArea</th></tr>
    <s:iterator value="dlmjList">
    <tr><td><s:property value="dldm"/></td><td><s:property value="anaArea"/></td></tr>
    </s:iterator>
</table>
</body>
</html>
