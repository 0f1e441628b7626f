<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地类图斑面积</title></head>
<body>
<h3><s:property value="blBuildlanditem.proName"/> 权利人</h3>
<table border="1">
    <tr><th>权利人</th><th></th></tr>
    <s:iterator value="qlrList" var="name">
        <tr><td><s:property value="#name"/></td>
            <td><s:a action="kcdj-dltb!openDltbEdit" namespace="/surveybound"><s:param name="proid" value="proid"/><s:param name="qlr" value="#name"/>地类面积</s:a>
                <s:a action="kcdj-dltb!deleteRecord" namespace="/surveybound"><s:param name="proid" value="proid"/><s:param name="qlr" value="#name"/>删除</s:a></td></tr>
    </s:iterator>
</table>
<a href="kcdj-dltb!addRecord.action?proid=<s:property value="proid"/>">添加权利人</a>
</body>
</html>
