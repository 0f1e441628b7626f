<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-xmsp-gytdsyqSg-list</title></head>
<body>
<table border="1">
    <tr><th>SGCB_ID</th><th>BH_YEAR</th><th>SGDKH</th><th>SGTDMJ</th><th>TDZL_EAST</th><th>TDZL_SOUTH</th><th>TDZL_WEST</th><th>TDZL_NORTH</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="SGCB_ID"/></td><td><s:property value="BH_YEAR"/></td><td><s:property value="SGDKH"/></td><td><s:property value="SGTDMJ"/></td><td><s:property value="TDZL_EAST"/></td><td><s:property value="TDZL_SOUTH"/></td><td><s:property value="TDZL_WEST"/></td><td><s:property value="TDZL_NORTH"/></td><td><a href="${pageContext.request.contextPath}/chubei/cb-xmsp!openGytdsyqSg.action?sgcbId=<s:property value="SGCB_ID"/>&proid=<s:property value="PROID"/>">编辑</a> <a href="${pageContext.request.contextPath}/chubei/cb-xmsp!deleteGytdsyqSg.action?ids=<s:property value="SGCB_ID"/>">删除</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/chubei/cb-xmsp!openGytdsyqSg.action?proid=<s:property value="proid"/>">新增</a>
</body>
</html>
