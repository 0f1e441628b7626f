<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>土地利用计划</title></head>
<body>
<h3>土地利用计划</h3>
<s:select name="nd" label="年度" list="jhndList" listKey="ndId" listValue="ndMc"/>
<s:select name="jhlxId" label="计划类型" list="jhlxList" listKey="jhlxId" listValue="jhlxMc"/>
<s:select name="xzqdm" label="行政区" list="xzqList" listKey="xzqdm" listValue="xzqmc"/>
<table border="1">
    <tr><th>年度</th><th>行政区</th><th>计划类型</th><th>新增建设用地</th><th>农用地</th><th>耕地</th><th>备注</th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="ND"/></td><td><s:property value="XZQMC"/></td><td><s:property value="JHLX_MC"/></td>
            <td><s:property value="XZJSYDZL"/></td><td><s:property value="MJ_NYD"/></td><td><s:property value="MJ_GD"/></td>
            <td><s:property value="BZ"/></td></tr>
    </s:iterator>
</table>
<a href="tdlyjh!jhxdList.action">计划修订</a>
</body>
</html>
