<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-scqk-list</title></head>
<body>
<table border="1">
    <tr><th>SCQK_ID</th><th>PROID</th><th>SCQK_TYPE</th><th>SFBX</th><th>BSCDWMC</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="SCQK_ID"/></td><td><s:property value="PROID"/></td><td><s:property value="SCQK_TYPE"/></td><td><s:property value="SFBX"/></td><td><s:property value="BSCDWMC"/></td><td><a href="${pageContext.request.contextPath}/chubei/cbjh!openScqkInput.action?scqkId=<s:property value="SCQK_ID"/>&proid=<s:property value="PROID"/>">编辑</a> <a href="${pageContext.request.contextPath}/chubei/cbjh!deleteScqk.action?ids=<s:property value="SCQK_ID"/>">删除</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/chubei/cbjh!openScqkInput.action?proid=<s:property value="proid"/>">新增</a>
</body>
</html>
