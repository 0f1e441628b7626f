<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>新建 <s:property value="workFlowName"/></title></head>
<body>
<h3><s:property value="businessName"/>：<s:property value="workFlowName"/></h3>
<p>创建人：<s:property value="userName"/>（<s:property value="organName"/>）
   创建时间：<s:date name="intanceVo.createTime" format="yyyy-MM-dd HH:mm:ss"/></p>
<%@ include file="createWorkFlowForm.jspf" %>
</body>
</html>
