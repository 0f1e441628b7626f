<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>report-zd-yckjf</title></head>
<body>
<table border="1">
    <tr><th>ZHEN</th><th>NYD</th><th>JSYD</th><th>WLYD</th><th>QMBCF</th><th>DSFZW</th><th>AZBZF</th><th>TDYCSY</th><th>BCZFY</th></tr>
    <s:iterator value="yckList">
    <tr><td><s:property value="ZHEN"/></td><td><s:property value="NYD"/></td><td><s:property value="JSYD"/></td><td><s:property value="WLYD"/></td><td><s:property value="QMBCF"/></td><td><s:property value="DSFZW"/></td><td><s:property value="AZBZF"/></td><td><s:property value="TDYCSY"/></td><td><s:property value="BCZFY"/></td></tr>
    </s:iterator>
</table>
</body>
</html>
