<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>挂牌备忘单</title></head>
<body>
<div>gyGdxmGg.ggBh: <s:property value="gyGdxmGg.ggBh"/></div>
<s:form namespace="/landsource" action="%{#act}!saveGpbwd" method="post">
    <s:textfield name="gyGdxmBwd.bwdId" label="bwdId" readonly="true"/>
    <s:textfield name="gyGdxmBwd.cbOpinion" label="cbOpinion"/>
    <s:textfield name="gyGdxmBwd.fwSy" label="fwSy"/>
    <s:textfield name="gyGdxmBwd.fwZtc" label="fwZtc"/>
    <s:textfield name="gyGdxmBwd.fwCs" label="fwCs"/>
    <s:textfield name="gyGdxmBwd.fwNr" label="fwNr"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
