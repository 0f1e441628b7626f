<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>备文档</title></head>
<body>
<s:form namespace="/preview" action="preview-bwd!saveRecord" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="gdxmBwd.bwdId"/>
    <s:textfield name="gdxmBwd.cbOpinion" label="cbOpinion"/>
    <s:textfield name="gdxmBwd.fwSy" label="fwSy"/>
    <s:textfield name="gdxmBwd.fwZtc" label="fwZtc"/>
    <s:textfield name="gdxmBwd.fwCs" label="fwCs"/>
    <s:textfield name="gdxmBwd.fwNr" label="fwNr"/>
    <s:submit value="保存"/>
</s:form>
<p>项目：<s:property value="ysspbVo.xmmc"/></p>
<a href="<s:url namespace="/preview" action="preview-bwd!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a>
</body>
</html>
