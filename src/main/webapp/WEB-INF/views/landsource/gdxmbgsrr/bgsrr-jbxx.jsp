<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>变更受让人基本信息</title></head>
<body>
<div>gyGdxm.xmMc: <s:property value="gyGdxm.xmMc"/></div>
<div>gyCrgyKz.srr: <s:property value="gyCrgyKz.srr"/></div>
<s:form namespace="/landsource" action="gdxm-bgsrr!saveJbxx" method="post">
    <s:hidden name="gyCrgyKz.gyId"/>
    <s:textfield name="gyCrgyKz.bgSrr" label="bgSrr"/>
    <s:textfield name="gyCrgyKz.szqy" label="szqy"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
