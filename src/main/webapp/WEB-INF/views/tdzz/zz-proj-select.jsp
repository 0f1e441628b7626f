<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-proj-select</title></head>
<body>
<h3>选择整治项目</h3>
<table border="1">
    <tr><th>项目名称</th><th>项目类型</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="get('JBXX_XMMC')"/></td><td><s:property value="get('JBXX_XMLX')"/></td>
        <td><a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!saveSelectedZzProj.action?proid=<s:property value="proid"/>&amp;jbxxSec=<s:property value="get('JBXX_SEC')"/>">验收</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
