<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>潜在受让人须知要求清单（合并）</title></head>
<body>
<table border="1">
<tr><th>dkid</th><th>dkbh</th><th>xmmc</th><th>tdyt</th><th>pcMj</th><th>minRjlTag</th><th>minLhlTag</th><th>minJzMdTag</th><th>kflyQttdLyyq</th><th></th></tr>
<s:iterator value="dkList" var="row">
<tr><td><s:property value="#row.dkid"/></td><td><s:property value="#row.dkbh"/></td><td><s:property value="#row.xmmc"/></td><td><s:property value="#row.tdyt"/></td><td><s:property value="#row.pcMj"/></td><td><s:property value="#row.minRjlTag" escapeHtml="false"/></td><td><s:property value="#row.minLhlTag" escapeHtml="false"/></td><td><s:property value="#row.minJzMdTag" escapeHtml="false"/></td><td><s:property value="#row.kflyQttdLyyq" escapeHtml="false"/></td><td><a href="<s:property value="#act"/>!openGgDkInput.action?busyType=qd&amp;proid=<s:property value="#row.dkid"/>">编辑</a> <a href="<s:property value="#act"/>!deleteRecord.action?ids=<s:property value="#row.dkid"/>">移出</a></td></tr>
</s:iterator>
</table>
</body>
</html>
