<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>建设用地报批台账</title></head>
<body>
<h3>建设用地报批台账</h3>
<a href="jsyd-bptz!showBptz.action?isNb=false">全部批次</a>
<a href="jsyd-bptz!showBptz.action?isNb=true">本年度批次</a>
<a href="jsyd-pctj.action?isNb=false">批次统计</a>
<a href="jsyd-bptz!showImportMdb.action">导入电子报盘</a>
<s:form namespace="/jsyd" action="jsyd-bptz!goExcel" method="post">
    <s:textfield name="nf" label="年份"/>
    <s:select name="xmtype" list="xmTypeList" listKey="value" listValue="name" headerKey="" headerValue="" label="项目类型"/>
    <s:textfield name="pcnd" label="批次"/>
    <s:textfield name="pcxm" label="批次项目"/>
    <s:textfield name="pfwh" label="批复文号"/>
    <s:select name="isNb" list="#{'false':'全部','true':'本年度'}" label="范围"/>
    <s:submit value="导出Excel"/>
</s:form>
</body>
</html>
