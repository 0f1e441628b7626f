<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>图斑列表</title></head>
<body>
<h3>图斑列表</h3>
<a href="kcdj-tb.action">勘测定界图斑</a>
</body>
</html>
