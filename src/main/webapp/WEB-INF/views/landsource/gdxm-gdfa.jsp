<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>供地方案</title></head>
<body>
<div>gyGdxm.xmMc: <s:property value="gyGdxm.xmMc"/></div>
<s:form namespace="/landsource" action="gdxm-info!saveGdfa" method="post">
    <s:textfield name="gyGdxmGdfa.gdfaId" label="gdfaId" readonly="true"/>
    <s:textfield name="gyGdxmGdfa.gyId" label="gyId"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
