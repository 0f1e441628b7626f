<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>交易方案</title></head>
<body>
<s:form namespace="/landsource" action="%{#act}!saveGgDkInput" method="post">
    <s:hidden name="gyGdxmDk.dkid"/>
    <s:hidden name="busyType"/>
    <s:textfield name="gyGdxmDk.gpqsjmjdj" label="gpqsjmjdj"/>
    <s:textfield name="gyGdxmDk.zrtj" label="zrtj"/>
    <s:textfield name="gyGdxmDk.hbyq" label="hbyq"/>
    <s:textfield name="gyGdxmDk.dkid" label="dkid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
