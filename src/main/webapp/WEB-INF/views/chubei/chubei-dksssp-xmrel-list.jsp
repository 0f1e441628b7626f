<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-dksssp-xmrel-list</title></head>
<body>
业务类型: <s:property value="busiType"/><br/>
<table border="1">
    <tr><th>REL_ID</th><th>DKID</th><th>SGDKH</th><th>SGTDMJ</th><th>SSMJ</th><th>XMID</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="REL_ID"/></td><td><s:property value="DKID"/></td><td><s:property value="SGDKH"/></td><td><s:property value="SGTDMJ"/></td><td><s:property value="SSMJ"/></td><td><s:property value="XMID"/></td><td><a href="${pageContext.request.contextPath}/chubei/cb-dksssp!deleteSsdk.action?ids=<s:property value="REL_ID"/>">删除</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/chubei/cb-dksssp!openDkXmSelectPage.action?proid=<s:property value="proid"/>">选择地块</a>
</body>
</html>
