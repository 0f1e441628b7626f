<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-proj-manage</title></head>
<body>
<h3>竣工验收项目管理</h3>
<p>验收编号：<s:property value="zzProjYs.ysSec"/> 整治项目：<s:property value="zzProjYs.jbxxSec"/> 附件目录：<s:property value="fileCenterNodeId"/></p>
<a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!getBusiMenu.action?proid=<s:property value="proid"/>">菜单</a>
<a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!openRecord.action?proid=<s:property value="proid"/>">土地整治项目库</a>
<a href="${pageContext.request.contextPath}/tdzz/zz-proj-ys!openPlotList.action?proid=<s:property value="proid"/>">地块列表</a>
<s:if test="fileCenterNodeId != null"><a href="${pageContext.request.contextPath}/fileCenter/list?id=<s:property value="fileCenterNodeId"/>&amp;token=<s:property value="fileTokenId"/>">附件查看</a></s:if>
</body>
</html>
