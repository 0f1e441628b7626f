<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地项目预收款函</title></head>
<body>
<p><s:property value="blBuildlanditem.proName"/> 权利人：<s:property value="qlr"/></p>
<a href="<s:url namespace="/plot" action="plot-word!openWordYskh"><s:param name="proid" value="proid"/></s:url>">生成预收款函</a>
</body>
</html>
