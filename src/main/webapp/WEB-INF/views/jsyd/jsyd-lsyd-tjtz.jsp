<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>临时用地统计台账</title></head>
<body>
<h3>临时用地统计台账</h3>
<table border="1">
    <tr><th>年份</th><th>宗数</th><th>占地面积（平方米）</th><th>农用地</th><th>耕地</th></tr>
    <s:iterator value="lsydTjtzList">
        <tr><td><s:property value="NF"/></td><td><s:property value="GS"/></td><td><s:property value="ZDMJ"/></td><td><s:property value="NYDMJ"/></td><td><s:property value="GD"/></td></tr>
    </s:iterator>
</table>
</body>
</html>
