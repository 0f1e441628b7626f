<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>批准书联系单</title></head>
<body>
<div>gyGdxm.xmMc: <s:property value="gyGdxm.xmMc"/></div>
<div>gyCrgyKz.srr: <s:property value="gyCrgyKz.srr"/></div>
<s:form namespace="/landsource" action="guapai-ydpzssh!saveLxd" method="post">
    <s:textfield name="gyGdxmPzs.pzsId" label="pzsId" readonly="true"/>
    <s:textfield name="gyGdxmPzs.gyId" label="gyId"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
