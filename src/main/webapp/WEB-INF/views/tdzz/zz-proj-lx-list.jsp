<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-proj-lx-list</title></head>
<body>
<h3>土地整治项目立项</h3>
<table border="1">
    <tr><th>项目名称</th><th>项目类型</th><th>立项编号</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="get('JBXX_XMMC')"/></td><td><s:property value="get('JBXX_XMLX')"/></td><td><s:property value="get('LX_SEC')"/></td>
        <td><a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!openRecord.action?proid=<s:property value="get('JBXX_SEC')"/>">编辑</a> <a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!deleteRecord.action?proid=<s:property value="get('LX_SEC')"/>">删除</a>
            <a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!openPlotList.action?proid=<s:property value="get('JBXX_SEC')"/>">地块</a> <a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!openSclxdInput.action?proid=<s:property value="get('JBXX_SEC')"/>">实施路线图</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!openRecord.action">新增</a> <a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!openZzProjPlotSelect.action">选择整治地块</a>
</body>
</html>
