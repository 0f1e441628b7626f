<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>出让合同审核（补录）</title></head>
<body>
<div>workFlowName: <s:property value="workFlowName"/></div>
<div>intanceVo.timeLimit: <s:property value="intanceVo.timeLimit"/></div>
<s:form namespace="/landsource" action="guapai-cjhtsh!createWorkFlow" method="post">
    <s:hidden name="proid"/>
    <s:textfield name="wdid" label="wdid"/>
    <s:textfield name="remiseType" label="remiseType"/>
    <s:textfield name="paramString" label="paramString" value='{"dkId":"","proName":"","priority":"1","timeLimit":"20"}' size="100"/>
    <s:submit value="创建"/>
</s:form>
<a href="guapai-cjhtsh!openDkForblList.action">选择地块</a>
</body>
</html>
