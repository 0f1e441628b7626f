<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>建设用地预审台账</title></head>
<body>
<h3>建设用地预审台账</h3>
<a href="jsyd-ystz!showYstz.action">查看台账</a>
<s:form namespace="/jsyd" action="jsyd-ystz!goExcel" method="post">
    <s:textfield name="xmmc" label="项目名称"/>
    <s:textfield name="sjdJjr" label="申报人"/>
    <s:textfield name="qsrq" label="起始日期（yyyy-MM-dd）"/>
    <s:textfield name="jsrq" label="结束日期（yyyy-MM-dd）"/>
    <s:submit value="导出Excel"/>
</s:form>
</body>
</html>
