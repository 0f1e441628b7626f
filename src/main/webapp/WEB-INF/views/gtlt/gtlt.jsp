<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>gtlt</title></head>
<body>
<table border="1">
    <tr><th>LTID</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="LTID"/></td><td><a href="${pageContext.request.contextPath}/gtlt/gtlt!deleteRecord.action?ids=<s:property value="LTID"/>">删除</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
