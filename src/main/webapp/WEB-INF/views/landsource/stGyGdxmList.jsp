<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>省厅合同</title></head>
<body>
<%-- the query field narrows the list: it goes into the statement's parameters --%>
<s:if test="#parameters.BH != null"><s:set var="ignored" value="splitParam.queryParam.put('BH', #parameters.BH[0])"/></s:if>
<form method="get">
    编号 <input name="BH" value="<s:property value="#parameters.BH"/>"/>
    <input type="submit" value="查询"/>
</form>
<table border="1">
    <tr><th>编号</th><th>供地GUID</th><th>供地方式</th><th>土地用途</th><th>关联项目</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr>
            <td><s:property value="BH"/></td>
            <td><s:property value="GD_GUID"/></td>
            <td><s:property value="GY_FS"/></td>
            <td><s:property value="TD_YT"/></td>
            <td><s:property value="XM_MC"/></td>
            <td><a href="<s:url namespace="/landsource" action="gy-gdxm-list!deleteGyGdxmSt"><s:param name="ids" value="PROID"/></s:url>">删除</a></td>
        </tr>
    </s:iterator>
</table>
共 <s:property value="splitParam.totalCount"/> 条
<a href="<s:url namespace="/landsource" action="gy-gdxm-list!openPlStGdxmList"/>">导入省厅合同</a>
</body>
</html>
