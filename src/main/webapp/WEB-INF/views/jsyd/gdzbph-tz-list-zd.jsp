<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>耕地占补平衡台账（地块）</title></head>
<body>
<h3><s:property value="nf"/>年度耕地占补平衡台账（公顷）</h3>
<a href="gdzbphtz!exportExcel.action?nf=<s:property value="nf"/>">导出Excel</a>
<table border="1">
    <tr><th>序号</th><th>批复文号</th><th>批次</th><th>年份</th><th>农用地</th><th>耕地</th><th>剩余面积</th>
        <th>补充耕地项目</th><th>挂钩面积</th><th>剩余</th></tr>
    <s:iterator value="jsydqkVos" var="pc">
        <tr><td><s:property value="#pc.xh"/></td><td><s:property value="#pc.pfwh"/></td><td><s:property value="#pc.pcnd"/></td>
            <td><s:property value="#pc.nf"/></td><td><s:property value="#pc.nydmj"/></td><td><s:property value="#pc.gdmj"/></td>
            <td><s:property value="#pc.symj"/></td>
            <td colspan="3"><s:iterator value="#pc.bcgdqkVos"><s:property value="item_name"/> <s:property value="supply_area"/> <s:property value="bcsymj"/><br/></s:iterator></td></tr>
    </s:iterator>
    <tr><td colspan="4">合计</td><td><s:property value="sum[0]"/></td><td><s:property value="sum[1]"/></td>
        <td><s:property value="sum[3]"/></td><td></td><td><s:property value="sum[6]"/></td><td></td></tr>
</table>
</body>
</html>
