<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>供地统计台账</title></head>
<body>
<table border="1">
<tr><th>NF</th><th>CRGS</th><th>CRMJ</th><th>HBGS</th><th>HBMJ</th><th>XMGS</th><th>ZMJ</th></tr>
<s:iterator value="gdtjtzList" var="row">
<tr><td><s:property value="#row.NF"/></td><td><s:property value="#row.CRGS"/></td><td><s:property value="#row.CRMJ"/></td><td><s:property value="#row.HBGS"/></td><td><s:property value="#row.HBMJ"/></td><td><s:property value="#row.XMGS"/></td><td><s:property value="#row.ZMJ"/></td></tr>
</s:iterator>
</table>
<a href="gdtj-tz!goExcel.action?isNb=<s:property value="isNb"/>">导出</a>
</body>
</html>
