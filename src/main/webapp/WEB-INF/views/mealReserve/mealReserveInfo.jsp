<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>本周订餐</title></head>
<body>
<p><s:property value="applyUnit"/> <s:property value="mealPerson"/>（<s:property value="personNo"/>）</p>
<table border="1">
    <tr><th>日期</th><th>用餐</th><th>已订</th><th></th></tr>
    <s:iterator value="#request.mealDateMap.keySet()" var="day">
        <s:iterator value="#request.mealDateMap[#day].keySet()" var="type">
            <tr>
                <td><s:property value="#day"/></td>
                <td><s:property value="#type"/></td>
                <td><s:if test='#request.mealDateMap[#day][#type] == "1"'>已订</s:if><s:else>未订</s:else></td>
                <td>
                    <s:url var="saveUrl" namespace="/" action="mealReserveInfoAction!saveMealReserveInfo">
                        <s:param name="dateStr" value="#day"/><s:param name="mealType" value="#type"/>
                        <s:param name="mealPerson" value="mealPerson"/><s:param name="applyUnit" value="applyUnit"/>
                        <s:param name="personNo" value="personNo"/>
                    </s:url>
                    <s:url var="cancelUrl" namespace="/" action="mealReserveInfoAction!cancelMealReserveInfo">
                        <s:param name="dateStr" value="#day"/><s:param name="mealType" value="#type"/>
                        <s:param name="mealPerson" value="mealPerson"/>
                    </s:url>
                    <s:a href="%{saveUrl}">订餐</s:a> <s:a href="%{cancelUrl}">取消</s:a>
                </td>
            </tr>
        </s:iterator>
    </s:iterator>
</table>
</body>
</html>
