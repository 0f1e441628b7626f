<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>项目管理</title></head>
<body>
<h3><s:property value="blBuildlanditem.proCode"/> <s:property value="blBuildlanditem.proName"/></h3>
<a href="<s:url namespace="/plot" action="plot-basic-sqb!openRecord"><s:param name="proid" value="proid"/></s:url>">地块信息</a>
<s:if test="nodeId != null"><a href="<s:url value="/fileCenter/list"><s:param name="id" value="nodeId"/><s:param name="token" value="token"/></s:url>">附件</a></s:if>
</body>
</html>
