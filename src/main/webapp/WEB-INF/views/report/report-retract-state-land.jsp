<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>收回国有土地方案</title></head>
<body>
<h3>收回国有土地方案</h3>
<p>批次：<s:property value="blProjBuild.projName"/>，国有土地面积：<s:property value="blLandarea.stateArea"/></p>
<s:form namespace="/report" action="report-retract-state-land!saveRecord" method="post">
    <s:hidden name="blRetractstatelandReset.retractStateFarmArea"/>
    <s:hidden name="blRetractstatelandReset.retractStateTitlhArea"/>
    <s:hidden name="blRetractstatelandReset.retractStateBuildArea"/>
    <s:hidden name="blRetractstatelandReset.retractStateUnusedArea"/>
    <s:hidden name="blRetractstatelandReset.remark"/>
    <s:hidden name="blRetractstatelandReset.rslId"/>
    <s:hidden name="blRetractstatelandReset.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blRetractstatelandReset.retractStateArea" label="收回面积"/>
    <s:textfield name="blRetractstatelandReset.retractstatelandPosition" label="土地位置（权属）"/>
    <s:textfield name="blRetractstatelandReset.retractstatelandAtti" label="权属状况"/>
    <s:textfield name="blRetractstatelandReset.retractstatelandFeestandard" label="补偿标准"/>
    <s:textfield name="blRetractstatelandReset.resetPeople" label="安置人员"/>
    <s:textfield name="blRetractstatelandReset.resetWay" label="安置途径"/>
    <s:submit value="保存"/>
</s:form>
<p><a href="<s:url namespace="/report" action="report-retract-state-land!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a></p>
</body>
</html>
