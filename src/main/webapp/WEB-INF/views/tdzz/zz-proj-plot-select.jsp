<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-proj-plot-select</title></head>
<body>
<h3>选择土地整治项目地块</h3>
<s:form namespace="/tdzz" action="zz-proj-lx!openZzProjPlotSelect" method="get">
    <s:textfield name="stcId" label="补充耕地记录"/>
    <s:select name="DM" list="xzqList" listKey="xzqdm" listValue="xzqmc" headerKey="" headerValue="全部" label="行政区"/>
    <s:select name="xmlx" list="xmlxList" listKey="value" listValue="name" headerKey="" headerValue="全部" label="项目类型"/>
    <s:submit value="刷新"/>
</s:form>
<table border="1">
    <tr><th>地块编号</th><th>项目编号</th><th>项目名称</th><th>面积</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="get('DK_BH')"/></td><td><s:property value="get('XM_BH')"/></td><td><s:property value="get('XM_MC')"/></td><td><s:property value="get('AREA')"/></td>
        <td><a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!saveSelectedZzProjPlot.action?stcId=<s:property value="stcId"/>&amp;ids=<s:property value="get('ZZ_XM_DK_ID')"/>">选择</a>
            <a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!getTzPlotUsedArea.action?proid=<s:property value="get('ZZ_XM_DK_ID')"/>">已用面积</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
