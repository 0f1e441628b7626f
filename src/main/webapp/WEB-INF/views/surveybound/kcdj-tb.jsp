<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>勘测定界图斑</title></head>
<body>
<h3>勘测定界图斑</h3>
<a href="kcdj-tb-list.action">图斑列表</a>
</body>
</html>
