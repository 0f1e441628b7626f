<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>新建 <s:property value="workFlowName"/></title></head>
<body>
<h3><s:property value="workFlowName"/></h3>
<%@ include file="createWorkFlowForm.jspf" %>
</body>
</html>
