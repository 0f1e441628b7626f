<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>选择批次</title></head>
<body>
<%-- the query field narrows the list: it goes into the statement's parameters --%>
<s:if test="#parameters.PROJ_NAME != null"><s:set var="ignored" value="splitParam.setQueryParam(#{'PROJ_NAME': #parameters.PROJ_NAME[0]})"/></s:if>
<form method="get">
    <input type="hidden" name="dkid" value="<s:property value="dkid"/>"/>
    项目名称 <input name="PROJ_NAME" value="<s:property value="#parameters.PROJ_NAME"/>"/>
    <input type="submit" value="查询"/>
</form>
<table border="1">
    <tr><th>项目名称</th><th>项目编号</th><th>供地文号</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr>
        <td><s:property value="PROJ_NAME"/></td><td><s:property value="PROJECT_NO"/></td><td><s:property value="REPLY_ISSUE"/></td>
        <td><a href="<s:url namespace="/landsource" action="tdly-manage!openPcDkSelect"><s:param name="pbId" value="PB_ID"/><s:param name="dkid" value="dkid"/></s:url>">选择地块</a>
            <a href="<s:url namespace="/landsource" action="tdly-manage!openGdPcDkSelect"><s:param name="pbId" value="PB_ID"/><s:param name="dkid" value="dkid"/></s:url>">选择地块（国有建设用地）</a></td>
    </tr>
    </s:iterator>
</table>
共 <s:property value="splitParam.totalCount"/> 条
</body>
</html>
