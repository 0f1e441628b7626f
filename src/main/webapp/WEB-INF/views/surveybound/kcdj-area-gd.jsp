<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>勘测定界耕地地类面积表</title></head>
<body>
<h3><s:property value="projName"/> 耕地地类面积表（平方米）</h3>
<table border="1">
    <tr><th>权利人</th><th>总面积</th><th>耕地</th><th>水田</th><th>水浇地</th><th>旱地</th></tr>
    <s:iterator value="plotRegionAreaModelList">
        <tr><td><s:property value="qlrName"/></td>
            <td><s:property value="getAreaByNewdlmAndqsxz(null, true, true, 2)"/></td>
            <s:iterator value="{'01','011','012','013'}" var="dl">
                <td><s:property value="getAreaByNewdlmAndqsxz(#dl, true, true, 2)"/></td>
            </s:iterator></tr>
    </s:iterator>
</table>
<a href="kcdj-area.action?proid=<s:property value="proid"/>">面积表</a>
</body>
</html>
