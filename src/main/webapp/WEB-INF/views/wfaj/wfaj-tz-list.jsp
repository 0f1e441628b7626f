<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>违法案件台账</title></head>
<body>
<a href="<s:url namespace="/wfaj" action="wfaj-tz!showWfajTz"/>">违法案件台账</a>
</body>
</html>
