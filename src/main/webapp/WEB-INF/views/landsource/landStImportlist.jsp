<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>已导入的省厅供地项目</title></head>
<body>
<%-- the query fields narrow the list: they go into the statement's parameters --%>
<s:iterator value="{'YEAR', 'BH', 'XMMC'}" var="key">
    <s:if test="#parameters[#key] != null"><s:set var="ignored" value="splitParam.queryParam.put(#key, #parameters[#key][0])"/></s:if>
</s:iterator>
<form method="get">
    <s:select name="YEAR" list="yearList" listKey="value" listValue="name" value="#parameters.YEAR"/>
    编号 <input name="BH" value="<s:property value="#parameters.BH"/>"/>
    项目名称 <input name="XMMC" value="<s:property value="#parameters.XMMC"/>"/>
    <input type="submit" value="查询"/>
</form>
<table border="1">
    <tr><th>编号</th><th>项目名称</th><th>供地方式</th><th>总面积</th><th>签订日期</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr>
            <td><s:property value="BH"/></td>
            <td><s:property value="XM_MC"/></td>
            <td><s:property value="GY_FS"/></td>
            <td><s:property value="GD_ZMJ"/></td>
            <td><s:date name="QD_RQ" format="yyyy-MM-dd"/></td>
            <td>
                <a href="<s:url namespace="/landsource" action="gy-gdxm-list!createMaps"><s:param name="proid" value="GY_ID"/><s:param name="busiType" value="'gddk'"/></s:url>">生成图形</a>
                <a href="<s:url namespace="/landsource" action="gy-gdxm-list!deleteRecord"><s:param name="gyid" value="GY_ID"/></s:url>">删除</a>
            </td>
        </tr>
    </s:iterator>
</table>
共 <s:property value="splitParam.totalCount"/> 条
</body>
</html>
