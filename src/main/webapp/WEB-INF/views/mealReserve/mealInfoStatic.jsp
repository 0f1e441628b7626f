<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>用餐信息月度汇总</title></head>
<body>
<s:form namespace="/" action="mealReserveInfoAction!getMealInfoStatic" method="post">
    <s:select name="applyUnit" list="deptList" listKey="organName" listValue="organName" headerKey="" headerValue="全部" label="部门"/>
    <s:select name="inYear" list="yearList" listKey="numyear" listValue="chineseyear" label="年份"/>
    <s:textfield name="inMonth" label="月份"/>
    <s:submit value="统计"/>
</s:form>
<table border="1">
    <tr><th>部门</th><th>姓名</th><th>工号</th><th>月份</th><th>单价</th><th>中餐</th><th>晚餐</th><th>总数</th><th>总价</th></tr>
    <s:iterator value="list">
        <tr>
            <td><s:property value="APPLY_UNIT"/></td><td><s:property value="MEAL_PERSON"/></td>
            <td><s:property value="PERSON_NO"/></td><td><s:property value="MEAL_DATE"/></td>
            <td><s:property value="UNIT_PRICE"/></td><td><s:property value="LUNCH_NUM"/></td>
            <td><s:property value="DINNER_NUM"/></td><td><s:property value="TOTAL_NUM"/></td>
            <td><s:property value="TOTAL_PRICE"/></td>
        </tr>
    </s:iterator>
    <tr><td>合计</td><td></td><td></td><td></td><td></td><td><s:property value="lunchNum"/></td>
        <td><s:property value="dinnerNum"/></td><td><s:property value="mealNumSum"/></td><td><s:property value="mealPriceSum"/></td></tr>
</table>
<s:url var="expUrl" namespace="/" action="mealReserveInfoAction!getMealInfoStaticExp">
    <s:param name="applyUnit" value="applyUnit"/><s:param name="inYear" value="inYear"/><s:param name="inMonth" value="inMonth"/>
</s:url>
<s:a href="%{expUrl}">导出 Excel（返回下载地址）</s:a>
</body>
</html>
