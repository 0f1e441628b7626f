<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>意向审核单</title></head>
<body>
<div>gyGdxmDk.xmmc: <s:property value="gyGdxmDk.xmmc"/></div>
<div>gyGdxmDk.ydArea: <s:property value="gyGdxmDk.ydArea"/></div>
<s:form namespace="/landsource" action="%{#act}!saveYsqshd" method="post">
    <s:hidden name="gyGdxmDk.dkid"/>
    <s:textfield name="gyGdxmDk.xmtzHyxz" label="xmtzHyxz"/>
    <s:textfield name="gyGdxmDk.xmtzFhzc" label="xmtzFhzc"/>
    <s:textfield name="gyGdxmDk.dkid" label="dkid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
