<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>gtltIndex</title></head>
<body>
<table border="1">
    <tr><th>LTID</th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="LTID"/></td></tr>
    </s:iterator>
</table>
</body>
</html>
