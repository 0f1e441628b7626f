<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>规划修改方案</title></head>
<body>
<h3>规划修改方案</h3>
<s:form namespace="/report" action="report-plan-change-scheme!saveRecord" method="post">
    <s:hidden name="blPlanChangeScheme.countySign"/>
    <s:hidden name="blPlanChangeScheme.countyOpinion"/>
    <s:hidden name="blPlanChangeScheme.citySign"/>
    <s:hidden name="blPlanChangeScheme.cityOpinion"/>
    <s:hidden name="blPlanChangeScheme.provOpi"/>
    <s:hidden name="blPlanChangeScheme.provTransactor"/>
    <s:hidden name="blPlanChangeScheme.provDate"/>
    <s:hidden name="blPlanChangeScheme.countyDate"/>
    <s:hidden name="blPlanChangeScheme.cityDate"/>
    <s:hidden name="blPlanChangeScheme.pcsId"/>
    <s:hidden name="blPlanChangeScheme.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blPlanChangeScheme.planName" label="规划名称"/>
    <s:textfield name="blPlanChangeScheme.frmChgProjName" label="农转用项目名称"/>
    <s:textfield name="blPlanChangeScheme.fileIssue" label="文号"/>
    <s:textfield name="blPlanChangeScheme.adjustPlotNo" label="调整地块编号"/>
    <s:textfield name="blPlanChangeScheme.adjustArea" label="调整面积"/>
    <s:textfield name="blPlanChangeScheme.plotPlace" label="地块位置"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
