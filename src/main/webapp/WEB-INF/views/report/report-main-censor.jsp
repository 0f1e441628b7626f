<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报件审查主表</title></head>
<body>
<h3>报件审查主表</h3>
<p>批次：<s:property value="blProjBuild.projName"/>，用地面积：<s:property value="landArea.totalarea"/></p>
<p>允许建设区 <s:property value="yxjsydq"/>，限制建设区 <s:property value="xzjsydq"/>，有条件建设区 <s:property value="ytjjsydq"/>，禁止建设区 <s:property value="jzjsydq"/></p>
<s:form namespace="/report" action="report-main-censor!saveRecord" method="post">
    <s:hidden name="blPlanCensor.apprDepname"/>
    <s:hidden name="blPlanCensor.apprIssue"/>
    <s:hidden name="blPlanCensor.fileName"/>
    <s:hidden name="blPlanCensor.planStatus"/>
    <s:hidden name="blPlanCensor.inputDate"/>
    <s:hidden name="blPlanCensor.pcId"/>
    <s:hidden name="blPlanCensor.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blProjBuild.projectLocation" label="项目地点"/>
    <s:textfield name="blPlanCensor.countyGhOpinion" label="县级规划意见"/>
    <s:textfield name="blPlanCensor.cityGhOpinion" label="市级规划意见"/>
    <s:submit value="保存"/>
</s:form>
<p><a href="<s:url namespace="/report" action="report-main-censor!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a></p>
</body>
</html>
