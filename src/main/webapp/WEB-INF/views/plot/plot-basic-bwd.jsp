<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>审批备文档</title></head>
<body>
<a href="<s:url namespace="/plot" action="plot-basic-bwd!openSpBwd"><s:param name="proid" value="proid"/></s:url>">审批备文档</a>
<a href="<s:url namespace="/plot" action="plot-basic-bwd!openSpBwdKfq"><s:param name="proid" value="proid"/></s:url>">审批备文档（开发区）</a>
<a href="<s:url namespace="/plot" action="plot-basic-bwd!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印签名意见</a>
</body>
</html>
