<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地块移除记录</title></head>
<body>
<h3>地块移除记录</h3>
<table border="1"><tr><th>地块</th><th>原因</th><th>日期</th><th>操作人</th></tr>
<s:iterator value="blPlotRemoveList"><tr><td><s:property value="proId"/></td><td><s:property value="removeReason"/></td><td><s:date name="removeDate" format="yyyy-MM-dd"/></td><td><s:property value="removeUser"/></td></tr></s:iterator>
</table>
</body>
</html>
