<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>设施农用地统计台账</title></head>
<body>
<h3>设施农用地统计台账</h3>
<table border="1">
    <tr><th>年份</th><th>宗数</th><th>设施农用地面积（亩）</th><th>用地总面积</th><th>耕地</th></tr>
    <s:iterator value="ssnydTjtzList">
        <tr><td><s:property value="NF"/></td><td><s:property value="GS"/></td><td><s:property value="SSNYDMJ"/></td><td><s:property value="YDZMJ"/></td><td><s:property value="GD"/></td></tr>
    </s:iterator>
</table>
</body>
</html>
