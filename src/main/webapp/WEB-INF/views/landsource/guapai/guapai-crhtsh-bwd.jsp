<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>挂牌出让合同审核备忘单</title></head>
<body>
<div>gyGdxm.xmMc: <s:property value="gyGdxm.xmMc"/></div>
<div>gyCrgyKz.srr: <s:property value="gyCrgyKz.srr"/></div>
<div>gyGdxmDk.dkbh: <s:property value="gyGdxmDk.dkbh"/></div>
<s:form namespace="/landsource" action="guapai-cjhtsh!saveCrhtBwd" method="post">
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
