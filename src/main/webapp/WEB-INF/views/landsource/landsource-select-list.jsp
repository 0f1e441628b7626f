<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>供地项目</title></head>
<body>
<table border="1">
<tr><th>GY_ID</th><th>BH</th><th>XM_MC</th><th>LAND_USER</th><th>TD_ZL</th><th>GY_MJ</th><th></th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.GY_ID"/></td><td><s:property value="#row.BH"/></td><td><s:property value="#row.XM_MC"/></td><td><s:property value="#row.LAND_USER"/></td><td><s:property value="#row.TD_ZL"/></td><td><s:property value="#row.GY_MJ"/></td><td><a href="<s:property value="#act"/>!<s:property value="#act == 'gy-gdxm-xztd' ? 'createXztdWorkFlow' : 'createWorkflowDefault'"/>.action?wdid=1&amp;gyId=<s:property value="#row.GY_ID"/>">选择</a></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
</body>
</html>
