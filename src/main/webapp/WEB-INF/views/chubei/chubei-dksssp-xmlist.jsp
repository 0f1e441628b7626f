<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-dksssp-xmlist</title></head>
<body>
<table border="1">
    <tr><th>SCQK_ID</th><th>PROID</th><th>SCQK_TYPE</th><th>SFBX</th><th>BSCDWMC</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="SCQK_ID"/></td><td><s:property value="PROID"/></td><td><s:property value="SCQK_TYPE"/></td><td><s:property value="SFBX"/></td><td><s:property value="BSCDWMC"/></td><td><a href="${pageContext.request.contextPath}/chubei/cb-dksssp!getDkJsonByXm.action?ids=<s:property value="SCQK_ID"/>">地块</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
