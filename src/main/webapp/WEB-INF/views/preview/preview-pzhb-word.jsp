<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>划拨通知书</title></head>
<body>
<s:if test="docfid > 0">
<a href="${pageContext.request.contextPath}/fileCenter/download?id=<s:property value="docfid"/>"><s:property value="docfileName"/></a>
</s:if>
<s:else>没有生成文档</s:else>
<s:if test="cebfid > 0"><a href="${pageContext.request.contextPath}/fileCenter/download?id=<s:property value="cebfid"/>"><s:property value="cebfileName"/></a></s:if>
<a href="${pageContext.request.contextPath}/fileCenter/list?id=<s:property value="nodeId"/>&amp;token=<s:property value="token"/>">文件夹</a>
<p>用户：<s:property value="loginuser"/> 保存：<s:property value="saveCtrl"/> 导入：<s:property value="canImport"/></p>
</body>
</html>
