<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-plot-list</title></head>
<body>
<%-- opened by zz-proj-lx and by zz-proj-ys: the links go to the action that opened it --%>
<s:set var="plotAction" value="#request['struts.actionMapping'].name"/>
<h3>地块列表</h3>
<table border="1">
    <tr><th>序号</th><th>地块名称</th><th>图幅号</th><th>地块号</th><th>面积</th><th>用途</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="get('PL_NO')"/></td><td><s:property value="get('PL_NAME')"/></td><td><s:property value="get('MAP_NO')"/></td><td><s:property value="get('DIKUAI_NO')"/></td><td><s:property value="get('DIKUAI_AREA')"/></td><td><s:property value="get('PURPOSE')"/></td>
        <td><a href="${pageContext.request.contextPath}/tdzz/<s:property value="#plotAction"/>!openPlotRecord.action?plSec=<s:property value="get('PL_SEC')"/>">编辑</a>
            <a href="${pageContext.request.contextPath}/tdzz/<s:property value="#plotAction"/>!deletePlotRecord.action?proid=<s:property value="get('PL_SEC')"/>">删除</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/tdzz/<s:property value="#plotAction"/>!openPlotRecord.action?proid=<s:property value="proid"/>">新增地块</a>
</body>
</html>
