<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>拟用地审批台账</title></head>
<body>
<h3>拟用地农用地预审台账</h3>
<a href="nyd-nydys!showNydys.action">查看台账</a>
<s:form namespace="/nydys" action="nyd-nydys!goExcel" method="post">
    <s:textfield name="tZdmc" label="宗地名称"/>
    <s:textfield name="tdwz" label="土地位置"/>
    <s:textfield name="ghyt" label="规划用途"/>
    <s:submit value="导出Excel"/>
</s:form>
</body>
</html>
