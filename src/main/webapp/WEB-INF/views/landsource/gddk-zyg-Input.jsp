<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>国地用字表</title></head>
<body>
<s:form namespace="/landsource" action="gddk-scb!saveZyg" method="post">
    <s:textfield name="gddkBcbVo.proid" label="proid" readonly="true"/>
    <s:textfield name="gddkBcbVo.lc" label="lc"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
