<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地批准通知书</title></head>
<body>
<h3>征地批准通知书</h3>
<p>批次：<s:property value="blProjBuild.projName"/>（<s:property value="blProjBuild.pbId"/>）批复文号：<s:property value="blProjBuild.replyIssue"/></p>
<p>新增建设用地：<s:property value="newarea"/>　已供地块：<s:property value="count"/></p>
<table border="1">
    <tr><th>地块</th><th>面积（公顷）</th></tr>
    <s:iterator value="nkfdklist"><tr><td><s:property value="landName"/></td><td><s:property value="landArea"/></td></tr></s:iterator>
</table>
<a href="<s:url namespace="/zdgg" action="zdgg-word!openWordSsfaQs"><s:param name="proid" value="proid"/><s:param name="taskid" value="taskid"/><s:param name="rid" value="rid"/></s:url>">生成征地批准通知书</a>
</body>
</html>
