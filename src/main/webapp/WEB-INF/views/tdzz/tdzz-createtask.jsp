<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>tdzz-createtask</title></head>
<body>
<h3>新建土地整治项目</h3>
<s:if test="message != null || taskId != null"><p>结果：<s:property value="message"/> 任务：<s:property value="taskId"/></p></s:if>
<p>业务：<s:property value="businessName"/> 流程：<s:property value="workFlowName"/> 时限：<s:property value="timeLimit"/>
   经办人：<s:property value="userName"/> <s:property value="organName"/></p>
<s:form namespace="/tdzz" action="tdzz-newtask!create" method="post">
    <s:hidden name="wdid"/>
    <s:hidden name="workflowIntanceId"/>
    <s:textfield name="instanceName" label="项目名称"/>
    <s:textfield name="lxXmlx" label="项目类型"/>
    <s:select name="proselect" list="proMap.keySet()" listValue="proMap[top]" label="优先级"/>
    <s:textfield name="timeLimit" label="时限"/>
    <s:submit value="创建"/>
</s:form>
</body>
</html>
