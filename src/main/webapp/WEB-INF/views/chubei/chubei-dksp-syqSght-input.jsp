<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-dksp-syqSght-input</title></head>
<body>
<s:form namespace="/chubei" action="cb-dksp!saveSyqSghtInput" method="post">
    <s:textfield name="cbGytdsyqSght.syqSghtId" label="syqSghtId" readonly="true"/>
    <s:textfield name="cbGytdsyqSght.proid" label="proid"/>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/chubei/cb-dksp!goPagePrintSght.action?proid=<s:property value="proid"/>">打印</a>
</body>
</html>
