<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>须知要求</title></head>
<body>
<s:form namespace="/landsource" action="%{#act}!saveGgDkInput" method="post">
    <s:hidden name="gyGdxmDk.dkid"/>
    <s:hidden name="busyType"/>
    <s:textfield name="gyGdxmDk.crnx" label="crnx"/>
    <s:textfield name="gyGdxmDk.bgjshssbl" label="bgjshssbl"/>
    <s:textfield name="gyGdxmDk.ydkgsj" label="ydkgsj"/>
    <s:textfield name="gyGdxmDk.ydjgsj" label="ydjgsj"/>
    <s:textfield name="gyGdxmDk.dkqk" label="dkqk"/>
    <s:textfield name="gyGdxmDk.bz" label="bz"/>
    <s:textfield name="gyGdxmDk.nsrrDwmc" label="nsrrDwmc"/>
    <s:textfield name="gyGdxmDk.dkid" label="dkid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
