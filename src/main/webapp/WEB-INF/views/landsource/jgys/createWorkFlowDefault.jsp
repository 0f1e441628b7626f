<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>竣工验收</title></head>
<body>
<div>businessName: <s:property value="businessName"/></div>
<div>userName: <s:property value="userName"/></div>
<div>organName: <s:property value="organName"/></div>
<div>workFlowName: <s:property value="workFlowName"/></div>
<div>intanceVo.timeLimit: <s:property value="intanceVo.timeLimit"/></div>
<s:form namespace="/landsource" action="gy-gdxm-jgys!saveWorkFlow" method="post">
    <s:hidden name="proid"/>
    <s:textfield name="wdid" label="wdid"/>
    <s:hidden name="gyId"/>
    <s:textfield name="paramString" label="paramString" value='{"proname":"","createTime":"","remark":"","priority":"1","timeLimit":"20"}' size="100"/>
    <s:submit value="创建"/>
</s:form>
</body>
</html>
