<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>查询结果</title></head>
<body>
<table border="1">
    <s:iterator value="pagedResult" var="row">
        <tr><s:iterator value="#row.keySet()" var="column"><td><s:property value="#column"/>: <s:property value="#row[#column]"/></td></s:iterator></tr>
    </s:iterator>
</table>
<p>行政区：<s:iterator value="xzqList"><s:property value="name"/> </s:iterator></p>
<p>第 <s:property value="page.currentPage"/> / <s:property value="page.pageCount"/> 页，共 <s:property value="page.rowCount"/> 条</p>
<s:form namespace="/" action="pageable-base" method="post">
    <s:hidden name="queryString"/>
    <s:hidden name="countString"/>
    <s:hidden name="paramString"/>
    <s:hidden name="page.pageSize"/>
    <s:textfield name="page.currentPage" label="页"/>
    <s:submit value="查询"/>
</s:form>
</body>
</html>
