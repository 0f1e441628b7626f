<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>地块清单</title></head>
<body>
<table border="1">
<tr><th>DKID</th><th>DKBH</th><th>XMMC</th><th>TDZL</th><th>YD_AREA</th><th>XZQ_DM</th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.DKID"/></td><td><s:property value="#row.DKBH"/></td><td><s:property value="#row.XMMC"/></td><td><s:property value="#row.TDZL"/></td><td><s:property value="#row.YD_AREA"/></td><td><s:property value="#row.XZQ_DM"/></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
<s:form namespace="/landsource" action="%{#act}!%{#act == 'guapai-niguapai-hb' ? 'saveDkListHb' : 'saveDkList'}" method="post">
    <s:hidden name="proid"/>
    <s:textfield name="paramString" label="dkid,dkid"/>
    <s:submit value="加入公告"/>
</s:form>
</body>
</html>
