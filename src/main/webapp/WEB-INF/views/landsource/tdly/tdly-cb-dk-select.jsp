<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>选择储备地块</title></head>
<body>
<%-- the query field narrows the list: it goes into the statement's parameters --%>
<s:if test="#parameters.SGDKH != null"><s:set var="ignored" value="splitParam.setQueryParam(#{'SGDKH': #parameters.SGDKH[0]})"/></s:if>
<form method="get">
    <input type="hidden" name="dkid" value="<s:property value="dkid"/>"/>
    地块号 <input name="SGDKH" value="<s:property value="#parameters.SGDKH"/>"/>
    <input type="submit" value="查询"/>
</form>
<table border="1">
    <tr><th>ID</th><th>地块号</th><th>面积</th><th>剩余面积</th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="SGCB_ID"/></td><td><s:property value="SGDKH"/></td><td><s:property value="SGTDMJ"/></td><td><s:property value="REMAIN_AREA"/></td></tr>
    </s:iterator>
</table>
<%-- ids: the chosen parcels' ids, separated by , --%>
<s:form namespace="/landsource" action="tdly-manage!saveSelectCbDkInfo" method="post">
    <s:hidden name="dkid"/>
    <s:textfield name="ids" label="储备地块ID"/>
    <s:submit value="确定"/>
</s:form>
</body>
</html>
