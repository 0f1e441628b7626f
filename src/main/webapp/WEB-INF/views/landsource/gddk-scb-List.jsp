<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>供地方式审查表</title></head>
<body>
<table border="1">
<tr><th>PROID</th><th>XMMC</th><th>YDDW</th><th>SQMJ</th><th>GDFS</th><th>SZXZQ</th><th></th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.PROID"/></td><td><s:property value="#row.XMMC"/></td><td><s:property value="#row.YDDW"/></td><td><s:property value="#row.SQMJ"/></td><td><s:property value="#row.GDFS"/></td><td><s:property value="#row.SZXZQ"/></td><td><a href="gddk-scb!enter.action?proid=<s:property value="#row.PROID"/>">编辑</a> <a href="gddk-scb!showZyg.action?proid=<s:property value="#row.PROID"/>">国地用字表</a> <a href="gddk-scb!goPagePrint.action?proid=<s:property value="#row.PROID"/>">打印</a></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
</body>
</html>
