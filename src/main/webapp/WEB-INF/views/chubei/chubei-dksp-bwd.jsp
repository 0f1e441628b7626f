<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-dksp-bwd</title></head>
<body>
<s:form namespace="/chubei" action="cb-dksp!saveBwdInput" method="post">
    <s:textfield name="cbBwd.bwdId" label="bwdId" readonly="true"/>
    <s:textfield name="cbBwd.xmmc" label="xmmc"/>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/chubei/cb-dksp!goPagePrintBWD.action?proid=<s:property value="proid"/>">打印</a>
</body>
</html>
