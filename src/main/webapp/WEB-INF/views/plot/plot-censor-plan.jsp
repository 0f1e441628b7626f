<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>规划审查</title></head>
<body>
<h3>规划审查</h3>
</body>
</html>
