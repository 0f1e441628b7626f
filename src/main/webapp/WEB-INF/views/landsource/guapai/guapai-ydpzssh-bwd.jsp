<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>批准书审核备忘单</title></head>
<body>
<div>xmlx: <s:property value="xmlx"/></div>
<div>gyGdxm.xmMc: <s:property value="gyGdxm.xmMc"/></div>
<div>gyGdxmPzsJbxx.ghtjwh: <s:property value="gyGdxmPzsJbxx.ghtjwh"/></div>
<s:form namespace="/landsource" action="guapai-ydpzssh!savebwd" method="post">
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
