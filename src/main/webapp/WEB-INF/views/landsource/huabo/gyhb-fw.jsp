<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>国有划拨发文</title></head>
<body>
<div>项目：<s:property value="gyGdxm.xmMc"/>（<s:property value="gyGdxm.xzqDm"/>）</div>
<s:form namespace="/landsource" action="gyhb-fw!save" method="post">
    <s:textfield name="gyGdxmBwd.bwdId" label="bwdId" readonly="true"/>
    <s:textfield name="gyGdxmBwd.cbOpinion" label="cbOpinion"/>
    <s:textfield name="gyGdxmBwd.fwSy" label="fwSy"/>
    <s:textfield name="gyGdxmBwd.fwZtc" label="fwZtc"/>
    <s:textfield name="gyGdxmBwd.fwCs" label="fwCs"/>
    <s:textarea name="gyGdxmBwd.fwNr" label="fwNr" cols="80" rows="8"/>
    <s:hidden name="proid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
