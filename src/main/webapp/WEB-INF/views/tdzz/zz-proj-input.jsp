<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-proj-input</title></head>
<body>
<h3>竣工验收项目：<s:property value="zzProj.jbxxXmmc"/></h3>
<s:form namespace="/tdzz" action="zz-proj-ys!saveRecord" method="post">
    <s:hidden name="zzProjYs.ysSec"/>
    <s:hidden name="zzProjYs.jbxxSec"/>
    <s:textfield name="zzProjYs.ysYsdw" label="验收单位"/>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!openPlotList.action?proid=<s:property value="zzProjYs.jbxxSec"/>">地块</a>
</body>
</html>
