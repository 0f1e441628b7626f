<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>信息周报</title></head>
<body>
<s:form namespace="/zfjc" action="zfjc-xxzb!openRecord" method="get">
    <s:textfield name="proid" label="周报编号"/>
    <s:submit value="打开周报"/>
</s:form>
</body>
</html>
