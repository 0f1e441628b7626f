<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-proj-lx-input</title></head>
<body>
<h3>土地整治项目立项</h3>
<s:form namespace="/tdzz" action="zz-proj-lx!saveRecord" method="post">
    <s:hidden name="zzProj.jbxxSec"/>
    <s:hidden name="zzProjLx.lxSec"/>
    <s:hidden name="zzProjLx.jbxxSec"/>
    <s:textfield name="zzProj.jbxxXmmc" label="项目名称"/>
    <s:textfield name="zzProj.jbxxXmlx" label="项目类型"/>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!openPlotList.action?proid=<s:property value="zzProj.jbxxSec"/>">地块</a>
<a href="${pageContext.request.contextPath}/tdzz/zz-proj-lx!openSclxdInput.action?proid=<s:property value="zzProj.jbxxSec"/>">实施路线图</a>
</body>
</html>
