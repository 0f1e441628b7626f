<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>新增计划修订</title></head>
<body>
<s:form namespace="/tdlyjh" action="tdlyjh!saveJhxd" method="post">
    <s:select name="tdlyjhCz.jhnd" label="年度" list="jhndList" listKey="ndId" listValue="ndMc" value="currentYear"/>
    <s:select name="tdlyjhCz.xzqdm" label="行政区" list="xzqList" listKey="xzqdm" listValue="xzqmc"/>
    <s:select name="tdlyjhCz.jhlxId" label="计划类型" list="jhlxList" listKey="jhlxId" listValue="jhlxMc"/>
    <s:textfield name="tdlyjhCz.xzjsydzl" label="新增建设用地面积"/>
    <s:textfield name="tdlyjhCz.mjNyd" label="农用地面积"/>
    <s:textfield name="tdlyjhCz.mjGd" label="耕地面积"/>
    <s:textfield name="tdlyjhCz.bz" label="备注"/>
    <s:submit value="保存"/>
</s:form>
<a href="tdlyjh!getJhlxByNd.action?nd=<s:property value="currentYear"/>">本年度计划类型</a>
</body>
</html>
