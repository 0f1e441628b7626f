<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地块费用</title></head>
<body>
<h3>地块费用</h3>
</body>
</html>
