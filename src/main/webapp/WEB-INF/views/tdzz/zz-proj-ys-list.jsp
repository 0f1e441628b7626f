<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-proj-ys-list</title></head>
<body>
<h3>土地整治项目竣工验收</h3>
<table border="1">
    <tr><th>项目名称</th><th>验收单位</th><th>验收编号</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="get('JBXX_XMMC')"/></td><td><s:property value="get('YS_YSDW')"/></td><td><s:property value="get('YS_SEC')"/></td>
        <td><a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!openManage.action?proid=<s:property value="get('YS_SEC')"/>">管理</a> <a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!openRecord.action?proid=<s:property value="get('YS_SEC')"/>">编辑</a>
            <a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!deleteRecord.action?proid=<s:property value="get('YS_SEC')"/>">删除</a> <a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!getBusiJSONProperty.action?proid=<s:property value="get('YS_SEC')"/>">图形属性</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!createWorkflowDefault.action?wdid=tdzz">新建验收（启动流程）</a> <a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!openZzProjSelect.action">选择整治项目验收</a>
</body>
</html>
