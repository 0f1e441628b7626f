<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>探矿权</title></head>
<body>
<h3>探矿权</h3>
<s:form namespace="/kcgl" action="kc-tkq!saveRecord" method="post">
    <s:hidden name="kcTkq.tkqId"/>
    <s:textfield name="kcTkq.tkXkzh" label="许可证号"/>
    <s:select name="kcTkq.tkXmlx" list="tkqXmTypeList" listKey="value" listValue="name" headerKey="" headerValue="" label="项目类型"/>
    <s:textfield name="kcTkq.tkXmmc" label="项目名称"/>
    <s:textfield name="kcTkq.tkSqr" label="申请人"/>
    <s:textfield name="kcTkq.tkKcdw" label="勘查单位"/>
    <s:textfield name="kcTkq.tkZgzh" label="资格证号"/>
    <s:select name="kcTkq.tkJjlx" list="jjTypeList" listKey="value" listValue="name" headerKey="" headerValue="" label="经济类型"/>
    <s:textfield name="kcTkq.tkKckz" label="勘查矿种"/>
    <s:textfield name="kcTkq.tkXmxz" label="项目性质"/>
    <s:textfield name="kcTkq.tkKcjd" label="勘查阶段"/>
    <s:textfield name="kcTkq.tkDzwz" label="地理位置"/>
    <s:date name="kcTkq.tkYxqq" format="yyyy-MM-dd" var="tkYxqq"/>
    <s:textfield name="kcTkq.tkYxqq" value="%{#tkYxqq}" label="有效期起（yyyy-MM-dd）"/>
    <s:date name="kcTkq.tkYxqz" format="yyyy-MM-dd" var="tkYxqz"/>
    <s:textfield name="kcTkq.tkYxqz" value="%{#tkYxqz}" label="有效期止（yyyy-MM-dd）"/>
    <s:date name="kcTkq.tkScslsj" format="yyyy-MM-dd" var="tkScslsj"/>
    <s:textfield name="kcTkq.tkScslsj" value="%{#tkScslsj}" label="首次设立时间（yyyy-MM-dd）"/>
    <s:textfield name="kcTkq.tkZmj" label="总面积"/>
    <s:textfield name="kcTkq.tkDjq" label="东经起"/>
    <s:textfield name="kcTkq.tkDjz" label="东经止"/>
    <s:textfield name="kcTkq.tkBwq" label="北纬起"/>
    <s:textfield name="kcTkq.tkBwz" label="北纬止"/>
    <s:date name="kcTkq.tkFzrq" format="yyyy-MM-dd" var="tkFzrq"/>
    <s:textfield name="kcTkq.tkFzrq" value="%{#tkFzrq}" label="发证日期（yyyy-MM-dd）"/>
    <s:textfield name="kcTkq.tkFzjg" label="发证机关"/>
    <s:submit value="保存"/>
</s:form>
<a href="kc-tkq.action">返回</a>
</body>
</html>
