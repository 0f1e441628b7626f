<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>出让呈报表</title></head>
<body>
<table border="1">
<tr><th>CRCBB_ID</th><th>CBBTYPE</th><th>BH_ONE</th><th>BH_TWO</th><th>TDBH</th><th>CRTDSL</th><th></th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.CRCBB_ID"/></td><td><s:property value="#row.CBBTYPE"/></td><td><s:property value="#row.BH_ONE"/></td><td><s:property value="#row.BH_TWO"/></td><td><s:property value="#row.TDBH"/></td><td><s:property value="#row.CRTDSL"/></td><td><a href="gy-crcbb!openJYRecord.action?proid=<s:property value="#row.PROID"/>">经营</a> <a href="gy-crcbb!openGYRecord.action?proid=<s:property value="#row.PROID"/>">工业</a> <a href="gy-crcbb!openHBRecord.action?proid=<s:property value="#row.PROID"/>">划拨</a> <a href="gy-crcbb!goPagePrint.action?proid=<s:property value="#row.PROID"/>&amp;crcbbId=<s:property value="#row.CRCBB_ID"/>">打印</a></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
</body>
</html>
