<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>集体划拨拨用答复单</title></head>
<body>
<div>项目：<s:property value="gyGdxm.xmMc"/></div>
<s:form namespace="/landsource" action="jthb-build-info!savebwd" method="post">
    <s:textfield name="gyGdxmBwd.bwdId" label="bwdId" readonly="true"/>
    <s:textfield name="gyGdxmBwd.cbOpinion" label="cbOpinion"/>
    <s:textfield name="gyGdxmBwd.fwSy" label="fwSy"/>
    <s:textfield name="gyGdxmBwd.fwZtc" label="fwZtc"/>
    <s:textfield name="gyGdxmBwd.fwCs" label="fwCs"/>
    <s:textfield name="gyGdxmBwd.fwNr" label="fwNr"/>
    <s:hidden name="proid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
