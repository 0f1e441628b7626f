<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地批后实施情况</title></head>
<body>
<s:url var="addUrl" namespace="/" action="zd-phss!openBlZdPhssInput"><s:param name="state" value="'add'"/></s:url>
<s:a href="%{addUrl}">新增</s:a>
<table border="1">
    <tr><th>项目名称</th><th>征地总面积</th><th>征地总费用</th><th>拆迁户数</th><th>是否完成</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr>
            <td><s:property value="zdXmmc"/></td>
            <td><s:property value="zdZmj"/></td>
            <td><s:property value="zdZfy"/></td>
            <td><s:property value="zdCqhs"/></td>
            <td><s:property value="zdSfwc"/></td>
            <td>
                <s:url var="editUrl" namespace="/" action="zd-phss!openBlZdPhssInput">
                    <s:param name="phssId" value="phssId"/><s:param name="state" value="'update'"/>
                </s:url>
                <s:a href="%{editUrl}">编辑</s:a>
                <s:url var="deleteUrl" namespace="/" action="zd-phss!deleteCbGdjh"><s:param name="ids" value="phssId"/></s:url>
                <s:a href="%{deleteUrl}">删除</s:a>
            </td>
        </tr>
    </s:iterator>
</table>
</body>
</html>
