<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-proj-list</title></head>
<body>
<table border="1">
    <tr><th>CB_ID</th><th>DK_MC</th><th>PC</th><th>DW</th><th>SC_MJ</th><th>CRJ</th><th>TD_ZL</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="CB_ID"/></td><td><s:property value="DK_MC"/></td><td><s:property value="PC"/></td><td><s:property value="DW"/></td><td><s:property value="SC_MJ"/></td><td><s:property value="CRJ"/></td><td><s:property value="TD_ZL"/></td><td><a href="${pageContext.request.contextPath}/chubei/cb-proj!openRecord.action?proid=<s:property value="CB_ID"/>">编辑</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/chubei/cb-proj!openRecord.action">新增</a>
</body>
</html>
