<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>用餐明细统计</title></head>
<body>
<s:form namespace="/" action="mealReserveInfoAction!getMealDetailStatic" method="post">
    <s:select name="staticFlag" list="#{'1':'按部门','2':'按人员','3':'按用餐地点'}" label="统计方式"/>
    <s:select name="limitFlag" list="#{'1':'全部','2':'本部门','0':'本人'}" label="范围"/>
    <s:textfield name="startTime" label="开始日期(yyyy-MM-dd)"/>
    <s:textfield name="endTime" label="结束日期"/>
    <s:submit value="统计"/>
</s:form>
<s:set var="byUnit" value='staticFlag == "1"'/>
<table border="1">
    <s:if test='staticFlag == "3"'>
        <tr><th>用餐地点</th><th>用餐类型</th><th>份数</th></tr>
        <s:iterator value="list">
            <tr><td><s:property value="MEAL_PLACE"/></td><td><s:property value="MEAL_TYPE"/></td><td><s:property value="MEAL_NUM"/></td></tr>
        </s:iterator>
    </s:if>
    <s:else>
        <tr><th><s:if test="#byUnit">部门</s:if><s:else>姓名</s:else></th><th>工号</th><th>中餐</th><th>晚餐</th><th>总数</th><th>总价</th></tr>
        <s:iterator value="list">
            <tr>
                <td><s:if test="#byUnit"><s:property value="APPLY_UNIT"/></s:if><s:else><s:property value="MEAL_PERSON"/></s:else></td>
                <td><s:property value="PERSON_NO"/></td>
                <td><s:property value="LUNCH_NUM"/></td><td><s:property value="DINNER_NUM"/></td>
                <td><s:property value="TOTAL_NUM"/></td><td><s:property value="TOTAL_PRICE"/></td>
            </tr>
        </s:iterator>
    </s:else>
    <tr><td>合计</td><td></td><td><s:property value="lunchNum"/></td><td><s:property value="dinnerNum"/></td>
        <td><s:property value="mealNumSum"/></td><td><s:property value="mealPriceSum"/></td></tr>
</table>
<s:if test='staticFlag == "1" || staticFlag == "2"'>
    <s:url var="expUrl" namespace="/" action="mealReserveInfoAction!expMealDetailStaticExcel">
        <s:param name="staticFlag" value="staticFlag"/><s:param name="limitFlag" value="limitFlag"/>
        <s:param name="startTime" value="startTime"/><s:param name="endTime" value="endTime"/>
    </s:url>
    <s:a href="%{expUrl}">导出 Excel（返回下载地址）</s:a>
</s:if>
</body>
</html>
