<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>计划修订</title></head>
<body>
<h3><s:property value="currentYear"/>年计划修订</h3>
<s:select name="jhlxId" label="计划类型" list="jhlxList" listKey="jhlxId" listValue="jhlxMc"/>
<s:select name="xzqdm" label="行政区" list="xzqList" listKey="xzqdm" listValue="xzqmc"/>
<table border="1">
    <tr><th>年度</th><th>行政区</th><th>计划类型</th><th>新增建设用地</th><th>农用地</th><th>耕地</th><th>修订时间</th><th>备注</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="JHND"/></td><td><s:property value="XZQMC"/></td><td><s:property value="JHLX_MC"/></td>
            <td><s:property value="XZJSYDZL"/></td><td><s:property value="MJ_NYD"/></td><td><s:property value="MJ_GD"/></td>
            <td><s:property value="CZSJ"/></td><td><s:property value="BZ"/></td>
            <td><a href="tdlyjh!delJhxd.action?jhczId=<s:property value="JHCZ_ID"/>">删除</a></td></tr>
    </s:iterator>
</table>
<a href="tdlyjh!addJhxd.action">新增修订</a>
</body>
</html>
