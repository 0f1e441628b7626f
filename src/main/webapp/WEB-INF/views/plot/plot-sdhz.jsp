<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>送达回证</title></head>
<body>
<s:iterator value="qlrList"><a href="<s:url namespace="/plot" action="plot-zd-gzs!openSdhzDetail"><s:param name="proid" value="proid"/><s:param name="qlr" value="top"/></s:url>"><s:property/></a> </s:iterator>
</body>
</html>
