<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-proj-sclxd</title></head>
<body>
<h3>土整规划方案实施路线图</h3>
<s:form namespace="/tdzz" action="zz-proj-lx!saveSclxdInput" method="post">
    <s:textfield name="zzProjSclxd.sclxdId" label="编号" readonly="true"/>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!goPagePrintSclxd.action?proid=<s:property value="zzProjSclxd.sclxdId"/>">打印</a>
</body>
</html>
