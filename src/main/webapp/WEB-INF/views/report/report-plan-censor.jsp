<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>规划审查</title></head>
<body>
<h3>规划审查</h3>
<p>批次：<s:property value="blProjBuild.projName"/></p>
<s:form namespace="/report" action="report-plan-censor!saveRecord" method="post">
    <s:hidden name="blPlanCensor.apprDepname"/>
    <s:hidden name="blPlanCensor.inputDate"/>
    <s:hidden name="blPlanCensor.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blPlanCensor.pcId" label="审查编号"/>
    <s:textfield name="blPlanCensor.countyGhOpinion" label="县级意见"/>
    <s:textfield name="blPlanCensor.cityGhOpinion" label="市级意见"/>
    <s:textfield name="blPlanCensor.apprIssue" label="批准文号"/>
    <s:textfield name="blPlanCensor.fileName" label="规划名称"/>
    <s:textfield name="blPlanCensor.planStatus" label="规划状况"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
