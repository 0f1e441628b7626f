<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>临时用地统计台账</title></head>
<body>
<h3>临时用地统计台账</h3>
<table border="1">
    <tr><th>年份</th><th>宗数</th><s:if test="lsydTjtzList.size > 0"><s:iterator value="lsydTjtzList[0].keySet()" var="k"><s:if test="#k != 'NF' && #k != 'GS'"><th><s:property value="#k"/></th></s:if></s:iterator></s:if></tr>
    <s:iterator value="lsydTjtzList" var="r">
        <tr><td><s:property value="#r.NF"/></td><td><s:property value="#r.GS"/></td>
            <s:iterator value="#r.keySet()" var="k"><s:if test="#k != 'NF' && #k != 'GS'"><td><s:property value="#r[#k]"/></td></s:if></s:iterator></tr>
    </s:iterator>
</table>
</body>
</html>
