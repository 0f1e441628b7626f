<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>当日用餐明细</title></head>
<body>
<s:form namespace="/" action="mealReserveInfoAction!getMealReserveDetailByType" method="post">
    <s:select name="mealType" list="#{'':'全部','中餐':'中餐','晚餐':'晚餐'}" label="用餐类型"/>
    <s:submit value="查询"/>
</s:form>
<table border="1">
    <tr><th>部门</th><th>用餐人</th><th>日期</th><th>用餐类型</th><th>用餐地点</th></tr>
    <s:iterator value="list">
        <tr>
            <td><s:property value="applyUnit"/></td><td><s:property value="mealPerson"/></td>
            <td><s:date name="mealDate" format="yyyy-MM-dd"/></td><td><s:property value="mealType"/></td>
            <td><s:property value="mealPlace"/></td>
        </tr>
    </s:iterator>
</table>
<s:url var="expUrl" namespace="/" action="mealReserveInfoAction!getMealReserveDetailByTypeExp">
    <s:param name="mealType" value="mealType"/>
</s:url>
<s:a href="%{expUrl}">导出 Excel（返回下载地址）</s:a>
</body>
</html>
