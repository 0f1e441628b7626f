<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-dksp-scqk-list</title></head>
<body>
<table border="1">
    <tr><th>SCQK_ID</th><th>PROID</th><th>SCQK_TYPE</th><th>SFBX</th><th>BSCDWMC</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="SCQK_ID"/></td><td><s:property value="PROID"/></td><td><s:property value="SCQK_TYPE"/></td><td><s:property value="SFBX"/></td><td><s:property value="BSCDWMC"/></td><td><a href="${pageContext.request.contextPath}/chubei/cb-dksp!openScqkInput.action?proid=<s:property value="SCQK_ID"/>">编辑</a> <a href="${pageContext.request.contextPath}/chubei/cb-dksp!openSyqSghtInput.action?proid=<s:property value="SCQK_ID"/>">收购合同</a> <a href="${pageContext.request.contextPath}/chubei/cb-dksp!openBwdInput.action?proid=<s:property value="SCQK_ID"/>">备忘单</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/chubei/cb-dksp!openScqkInput.action">新增</a>
</body>
</html>
