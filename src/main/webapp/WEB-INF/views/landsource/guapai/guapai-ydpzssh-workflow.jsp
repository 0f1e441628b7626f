<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>建设用地批准书审核</title></head>
<body>
<div>workFlowName: <s:property value="workFlowName"/></div>
<div>intanceVo.timeLimit: <s:property value="intanceVo.timeLimit"/></div>
<s:form namespace="/landsource" action="guapai-ydpzssh!createWorkFlow" method="post">
    <s:hidden name="proid"/>
    <s:textfield name="wdid" label="wdid"/>
    <s:textfield name="paramString" label="paramString" value='{"gyId":"","proName":"","priority":"1","timeLimit":"20"}' size="100"/>
    <s:submit value="创建"/>
</s:form>
<a href="guapai-ydpzssh!openCrhtList.action">选择出让合同</a>
</body>
</html>
