<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>批后监管</title></head>
<body>
<s:form namespace="/listview" action="gdxm-list!createWorkFlow" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="wdid"/>
    <s:textfield name="workFlowName" label="流程" readonly="true"/>
    <s:select name="type" list="#{'kgxc':'开工巡查','jgxc':'竣工巡查','crjtx':'出让金提醒','crjcj':'出让金催缴','jnwyj':'缴纳违约金'}" label="类型"/>
    <s:textfield name="paramString" label="项目（JSON：gyId、zfQh、proName、priority、timeLimit）"/>
    <s:submit value="创建"/>
</s:form>
<p>时限：<s:property value="intanceVo.timeLimit"/></p>
</body>
</html>
