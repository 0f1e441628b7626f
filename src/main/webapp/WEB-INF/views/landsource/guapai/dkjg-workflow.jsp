<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地块价格</title></head>
<body>
<div>workFlowName: <s:property value="workFlowName"/></div>
<div>intanceVo.timeLimit: <s:property value="intanceVo.timeLimit"/></div>
<s:form namespace="/landsource" action="guapai-cjhtsh!createDkjgWorkFlow" method="post">
    <s:hidden name="proid"/>
    <s:textfield name="wdid" label="wdid"/>
    <s:textfield name="sjlx" label="sjlx"/>
    <s:textfield name="paramString" label="paramString" value='{"proName":"","priority":"1","timeLimit":"20"}' size="100"/>
    <s:submit value="创建"/>
</s:form>
</body>
</html>
