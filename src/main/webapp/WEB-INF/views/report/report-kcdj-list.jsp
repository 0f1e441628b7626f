<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>勘测定界报告</title></head>
<body>
<h3>勘测定界报告</h3>
<table border="1"><tr><th>地块</th><th>名称</th><th>业务类型</th><th>勘测定界编号</th></tr>
<s:iterator value="dkArrList"><tr><td><s:property value="top[0]"/></td><td><s:property value="top[1]"/></td><td><s:property value="top[2]"/></td><td><s:property value="top[3]"/></td></tr></s:iterator>
</table>
</body>
</html>
