<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报件资料</title></head>
<body>
<h3>报件资料</h3>
<p>报件：<s:property value="blProjBuild.projName"/></p>
<p><a href="${pageContext.request.contextPath}/fileCenter/list?id=<s:property value="nodeId"/>&token=<s:property value="token"/>">文件中心</a>　<a href="<s:url namespace="/report" action="report-proj-build-info!openRecord"><s:param name="proid" value="proid"/></s:url>">报件信息</a></p>
</body>
</html>
