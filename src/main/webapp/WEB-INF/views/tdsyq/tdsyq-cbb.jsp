<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>土地使用权呈报表</title></head>
<body>
<a href="tdsyq-cbb!openSyqbbcrInput.action?proid=<s:property value="proid"/>">补办出让呈报表</a>
<a href="tdsyq-cbb!openSyqytbgInput.action?proid=<s:property value="proid"/>">用途变更呈报表</a>
</body>
</html>
