<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地调查结果确认表</title></head>
<body>
<s:iterator value="qlrList"><a href="<s:url namespace="/plot" action="plot-zd-gzs!openZdqrbDetail"><s:param name="proid" value="proid"/><s:param name="qlr" value="top"/></s:url>"><s:property/></a> </s:iterator>
</body>
</html>
