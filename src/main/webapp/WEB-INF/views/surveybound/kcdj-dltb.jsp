<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地类图斑面积</title></head>
<body>
<h3><s:property value="blBuildlanditem.proName"/> 权利人</h3>
<table border="1">
    <tr><th>权利人</th><th></th></tr>
    <s:iterator value="qlrList" var="name">
        <s:url var="editUrl" action="kcdj-dltb!openDltbEdit" namespace="/surveybound"><s:param name="proid" value="proid"/><s:param name="qlr" value="#name"/></s:url>
        <s:url var="delUrl" action="kcdj-dltb!deleteRecord" namespace="/surveybound"><s:param name="proid" value="proid"/><s:param name="qlr" value="#name"/></s:url>
        <tr><td><s:property value="#name"/></td>
            <td><a href="<s:property value="#editUrl"/>">地类面积</a> <a href="<s:property value="#delUrl"/>">删除</a></td></tr>
    </s:iterator>
</table>
<a href="kcdj-dltb!addRecord.action?proid=<s:property value="proid"/>">添加权利人</a>
</body>
</html>
