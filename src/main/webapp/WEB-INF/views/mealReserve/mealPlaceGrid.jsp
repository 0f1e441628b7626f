<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>用餐地点</title></head>
<body>
<s:url var="listUrl" namespace="/" action="mealReserveInfoAction!getMealPlaceJson"/>
<p><s:a href="%{listUrl}">用餐地点列表（JSON）</s:a></p>
<!-- data: the changed rows, datas: all rows of the grid, as JSON arrays of {mealPlaceId, applyUnit, userName, mealPlace};
     ids: the ids to delete, each followed by ';' -->
<s:form namespace="/" action="mealReserveInfoAction!editMealPlaceGrid" method="post">
    <s:select name="action" list="#{'save':'保存','delete':'删除'}" label="操作"/>
    <s:textarea name="data" value="[]" label="修改的行"/>
    <s:textarea name="datas" value="[]" label="全部行"/>
    <s:textfield name="ids" label="删除的编号"/>
    <s:submit value="提交"/>
</s:form>
</body>
</html>
