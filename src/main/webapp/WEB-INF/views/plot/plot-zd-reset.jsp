<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>安置</title></head>
<body>
<h3>安置</h3>
</body>
</html>
