<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>建设用地批准书</title></head>
<body>
<div>gyGdxm.xmMc: <s:property value="gyGdxm.xmMc"/></div>
<div>gyGdxmDk.dkbh: <s:property value="gyGdxmDk.dkbh"/></div>
<div>xzqname: <s:property value="xzqname"/></div>
<s:form namespace="/landsource" action="guapai-ydpzssh!savePzs" method="post">
    <s:textfield name="gyGdxmPzs.pzsId" label="pzsId" readonly="true"/>
    <s:textfield name="gyGdxmPzs.gyId" label="gyId"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
