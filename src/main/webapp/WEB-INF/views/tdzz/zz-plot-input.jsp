<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-plot-input</title></head>
<body>
<%-- opened by zz-proj-lx and by zz-proj-ys: the form saves through the action that opened it --%>
<s:set var="plotAction" value="#request['struts.actionMapping'].name"/>
<h3>地块信息</h3>
<s:form namespace="/tdzz" action="%{#plotAction}!savePlotRecord" method="post">
    <s:hidden name="zzPlot.plSec"/>
    <s:hidden name="zzPlot.jbxxSec"/>
    <s:textfield name="zzPlot.plNo" label="序号"/>
    <s:textfield name="zzPlot.plName" label="地块名称"/>
    <s:textfield name="zzPlot.mapNo" label="图幅号"/>
    <s:textfield name="zzPlot.dikuaiNo" label="地块号"/>
    <s:textfield name="zzPlot.dikuaiArea" label="地块面积"/>
    <s:textfield name="zzPlot.purpose" label="用途"/>
    <s:textfield name="zzPlot.pntCount" label="界址点数"/>
    <s:textfield name="zzPlot.shapeType" label="图形类型"/>
    <s:textfield name="zzPlot.pntSurvey" label="测量员"/>
    <s:textfield name="zzPlot.pntChecker" label="检查员"/>
    <s:textfield name="zzPlot.surveyDate" label="测量日期"/>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/tdzz/zz-plot-censor-area.action?proid=<s:property value="zzPlot.plSec"/>">审核测量面积</a>
</body>
</html>
