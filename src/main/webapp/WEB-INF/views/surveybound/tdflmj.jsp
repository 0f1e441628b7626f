<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>土地分类面积表（公顷）</title></head>
<body>
<h3><s:property value="projName"/> 土地分类面积表（公顷）</h3>
<s:form namespace="/surveybound" action="tdflmj" method="get">
    <s:hidden name="proid"/>
    <s:select name="type" label="分组" list="#{'zhencunzu':'镇村组','zhencun':'镇村','zhen':'镇'}"/>
    <s:submit value="统计"/>
</s:form>
<table border="1">
    <tr><th>镇（村、组）</th><th>项目</th><th>总面积</th><th>农用地</th><th>其中耕地</th><th>其他农用地</th><th>建设用地</th><th>未利用地</th></tr>
    <s:iterator value="pcInfoList">
        <tr><td><s:property value="zhen"/></td><td><s:property value="njxm"/></td><td><s:property value="zmj"/></td><td><s:property value="nydArea"/></td><td><s:property value="gdArea"/></td><td><s:property value="qtnydArea"/></td><td><s:property value="jsydArea"/></td><td><s:property value="wlydArea"/></td></tr>
    </s:iterator>
</table>
<a href="tdflmj!gddl.action?proid=<s:property value="proid"/>&amp;type=<s:property value="type"/>">耕地</a>
</body>
</html>
