<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>用餐信息管理</title></head>
<body>
<s:form namespace="/" action="mealReserveInfoAction!getWorkerMealInfoJson" method="post">
    <s:hidden name="MARK" value="1"/>
    <s:textfield name="APPLY_UNIT" label="部门"/>
    <s:textfield name="MEAL_PERSON" label="用餐人"/>
    <s:textfield name="PERSON_NO" label="工号"/>
    <s:select name="MEAL_TYPE" list="#{'':'','中餐':'中餐','晚餐':'晚餐'}" label="用餐类型"/>
    <s:textfield name="MEAL_BEGIN_DATE" label="开始日期(yyyy-MM-dd)"/>
    <s:textfield name="MEAL_END_DATE" label="结束日期"/>
    <s:submit value="查询（JSON）"/>
</s:form>
<s:url var="unitUrl" namespace="/" action="mealReserveInfoAction!getUnitJson"/>
<s:url var="personUrl" namespace="/" action="mealReserveInfoAction!getPersonNameJson"><s:param name="flag" value="'1'"/></s:url>
<p><s:a href="%{unitUrl}">部门（JSON）</s:a> <s:a href="%{personUrl}">人员（JSON）</s:a></p>
<s:form namespace="/" action="mealReserveInfoAction!getWorkerNo" method="post">
    <s:textfield name="mealPerson" label="用餐人的工号、用餐地点、是否实习生、部门"/>
    <s:submit value="查询"/>
</s:form>
<s:if test="isMealManager">
    <!-- data: the changed rows, datas: all rows, as JSON arrays of {mealReserveId, applyUnit, mealPerson, personNo,
         mealDate, mealType, unitPrice, mealNum, mealPrice, reserveDate, mealPlace, remark}; ids: each followed by ';' -->
    <s:form namespace="/" action="mealReserveInfoAction!editWorkerMealInfoGrid" method="post">
        <s:select name="action" list="#{'save':'保存','delete':'删除'}" label="操作"/>
        <s:textarea name="data" value="[]" label="修改的行"/>
        <s:textarea name="datas" value="[]" label="全部行"/>
        <s:textfield name="ids" label="删除的编号"/>
        <p>默认单价：<s:property value="defaultUnitPrice"/></p>
        <s:submit value="提交"/>
    </s:form>
</s:if>
<s:elseif test="isDeptLeader"><p>部门主管：可查看本部门人员的用餐信息</p></s:elseif>
</body>
</html>
