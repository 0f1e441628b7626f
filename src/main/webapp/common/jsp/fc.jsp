<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>附件</title></head>
<body>
<iframe src="${pageContext.request.contextPath}/fileCenter/list?id=<s:property value="rootId"/>&token=<s:property value="token"/>"
        width="100%" height="400" frameborder="0"></iframe>
</body>
</html>
