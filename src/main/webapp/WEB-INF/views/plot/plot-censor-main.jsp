<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>规划审查</title></head>
<body>
<s:form namespace="/plot" action="plot-censor-main!saveRecord" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="blPlanCensor.pcId"/>
    <s:hidden name="blPlanCensor.proId"/>
    <s:textfield name="blBuildlanditem.proCode" label="proCode"/>
    <s:textfield name="blBuildlanditem.proName" label="proName"/>
    <s:textfield name="blBuildlanditem.proSpace" label="proSpace"/>
    <s:textfield name="blPlanCensor.countyGhOpinion" label="countyGhOpinion"/>
    <s:textfield name="blPlanCensor.cityGhOpinion" label="cityGhOpinion"/>
    <s:textfield name="blPlanCensor.apprDepname" label="apprDepname"/>
    <s:textfield name="blPlanCensor.apprIssue" label="apprIssue"/>
    <s:textfield name="blPlanCensor.fileName" label="fileName"/>
    <s:textfield name="blPlanCensor.planStatus" label="planStatus"/>
    inputDate（yyyy-MM-dd）<input name="blPlanCensor.inputDate" value="<s:date name="blPlanCensor.inputDate" format="yyyy-MM-dd"/>"/><br/>
    <s:submit value="保存"/>
</s:form>
<p>允许建设用地区 <s:property value="yxjsydq"/>，限制 <s:property value="xzjsydq"/>，有条件 <s:property value="ytjjsydq"/>，禁止 <s:property value="jzjsydq"/></p>
<a href="<s:url namespace="/plot" action="plot-censor-main!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a>
</body>
</html>
