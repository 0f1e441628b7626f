<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>信息周报</title></head>
<body>
<h3>信息周报</h3>
<s:form namespace="/zfjc" action="zfjc-xxzb!saveRecord" method="post">
    <s:hidden name="zfjcXxzb.xxzbId"/>
    <s:textfield name="zfjcXxzb.zb" label="zb"/>
    <s:textfield name="zfjcXxzb.qs" label="qs"/>
    <s:textfield name="zfjcXxzb.bj" label="bj"/>
    <s:textfield name="zfjcXxzb.qf" label="qf"/>
    rq（yyyy-MM-dd）<input name="zfjcXxzb.rq" value="<s:date name="zfjcXxzb.rq" format="yyyy-MM-dd"/>"/><br/>
    <s:textfield name="zfjcXxzb.ys" label="ys"/>
    <s:textarea name="zfjcXxzb.xgxz" label="xgxz" cols="80" rows="4"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
