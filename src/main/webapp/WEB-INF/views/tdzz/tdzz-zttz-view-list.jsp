<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>tdzz-zttz-view-list</title></head>
<body>
<h3>土地整治项目台账查询</h3>
<a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!showTdzzPtTz.action">台账浏览</a> <a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!showXmtj.action?isNb=false">项目统计</a>
<s:form namespace="/tdzz" action="tdzz-zttz!goExcel" method="post">
    <s:textfield name="lxxmmc" label="项目名称"/>
    <s:textfield name="lxxmqsztfh" label="前期准通知文号"/>
    <s:textfield name="lxxmlxpzwh" label="立项批准文号"/>
    <s:textfield name="lxpfrq" label="批复日期(yyyy-MM-dd)"/>
    <s:textfield name="lxxmlx" label="项目类型"/>
    <s:textfield name="lxnf" label="年份"/>
    <s:submit value="导出台账表"/>
</s:form>
</body>
</html>
