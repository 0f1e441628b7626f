<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>caiwu-jftzd-list</title></head>
<body>
<table border="1">
    <tr><th>TZD_ID</th><th>SL_BH</th><th>SL_DATE</th><th>TDSYZ</th><th>TD_ZL</th><th>HJ</th><th>HJ_DX</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="TZD_ID"/></td><td><s:property value="SL_BH"/></td><td><s:property value="SL_DATE"/></td><td><s:property value="TDSYZ"/></td><td><s:property value="TD_ZL"/></td><td><s:property value="HJ"/></td><td><s:property value="HJ_DX"/></td><td><a href="${pageContext.request.contextPath}/caiwu/cw-jftzd!openRecord.action?tzdId=<s:property value="TZD_ID"/>">编辑</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/caiwu/cw-jftzd!openRecord.action?proid=<s:property value="proid"/>">新增</a>
</body>
</html>
