<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>增减挂钩建新区实施方案</title></head>
<body>
<h3>增减挂钩建新区实施方案</h3>
<p>批次：<s:property value="proid"/></p>
<s:form namespace="/report" action="report-zjgg!saveRecord" method="post">
    <s:hidden name="blZjggJxqSsfa.ssfaId"/>
    <s:hidden name="proid"/>
    <table border="1"><tr><th>预审文号</th><th>农用地面积</th><th>其中耕地</th><th></th></tr>
    <s:iterator value="fkqkList"><tr>
        <td><input type="hidden" name="qkIdArr" value="<s:property value="qkId"/>"/><input name="ysdwWhArr" value="<s:property value="ysdwWh"/>"/></td>
        <td><input name="nydAreaArr" value="<s:property value="nydArea"/>"/></td><td><input name="qzgdAreaArr" value="<s:property value="qzgdArea"/>"/></td>
        <td><s:if test="qkId != 'demo'"><a href="<s:url namespace="/report" action="report-zjgg!delRecord"><s:param name="ids" value="qkId"/></s:url>">删除</a></s:if></td></tr></s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
<p><a href="<s:url namespace="/report" action="report-zjgg!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a></p>
</body>
</html>
