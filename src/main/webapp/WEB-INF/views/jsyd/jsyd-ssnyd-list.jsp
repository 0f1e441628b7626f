<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>设施农用地台账</title></head>
<body>
<h3>设施农用地台账</h3>
<s:form namespace="/jsyd" action="jsyd-ssnyd-tz!showSsnydTz" method="post">
    <s:textfield name="nf" label="年份"/>
    <s:submit value="查询"/>
</s:form>
<a href="jsyd-ssnyd-tz!getSsnydTjtz.action">设施农用地统计台账</a>
<a href="jsyd-ssnyd-tz!goExcel.action">全部导出Excel</a>
</body>
</html>
