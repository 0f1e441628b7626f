<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>用地意向书</title></head>
<body>
<div>gyGdxmDk.xmmc: <s:property value="gyGdxmDk.xmmc"/></div>
<div>gyGdxmDk.ydArea: <s:property value="gyGdxmDk.ydArea"/></div>
<s:form namespace="/landsource" action="%{#act}!saveYsqs" method="post">
    <s:hidden name="gyGdxmDk.dkid"/>
    <s:textfield name="gyGdxmDk.nsrrLxr" label="nsrrLxr"/>
    <s:textfield name="gyGdxmDk.nsrrLxdh" label="nsrrLxdh"/>
    <s:textfield name="gyGdxmDk.nsrrLxdz" label="nsrrLxdz"/>
    <s:textfield name="gyGdxmDk.nsrrYzbm" label="nsrrYzbm"/>
    <s:textfield name="gyGdxmDk.nsrrSqDate" label="nsrrSqDate"/>
    <s:textfield name="gyGdxmDk.dkid" label="dkid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
