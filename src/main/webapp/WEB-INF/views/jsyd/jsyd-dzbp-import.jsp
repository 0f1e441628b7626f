<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>导入电子报盘</title></head>
<body>
<h3>导入电子报盘</h3>
<p>电子报盘（mdb）文件的导入不在本程序中，报批批次在报件审批中录入。</p>
<a href="jsyd-bptz.action">返回报批台账</a>
</body>
</html>
