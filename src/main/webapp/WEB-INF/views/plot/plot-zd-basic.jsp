<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地基本情况</title></head>
<body>
<h3>征地基本情况</h3>
</body>
</html>
