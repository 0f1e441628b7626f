<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>tdzzXmzbGgqk-tz-view-list</title></head>
<body>
<h3><s:property value="nf"/>年度土地整治项目指标挂钩情况</h3>
<table border="1">
    <tr><th>年份</th><th>项目备案编号</th><th>项目名称</th><th>项目类型</th><th>项目区规模(公顷)</th><th>新增耕地面积(公顷)</th><th>批准指标面积(公顷)</th><th>验收(确认)文号</th><th>占补平衡面积</th><th>挂钩后指标剩余面积</th><th>挂钩项目编号</th><th>批次名称</th><th>补充耕地面积(公顷)</th><th>批复文号</th><th>承担单位</th></tr>
    <s:iterator value="tdzzXmqkVos" var="xm">
    <s:iterator value="#xm.ggXmqkVos" var="gg" status="st">
    <tr><s:if test="#st.first"><td><s:property value="#xm.nf"/></td><td><s:property value="#xm.ys_ysbh"/></td><td><s:property value="#xm.lx_xmmc"/></td><td><s:property value="#xm.lx_xmlx"/></td><td><s:property value="#xm.lx_jszgm"/></td><td><s:property value="#xm.lx_xzgdmj"/></td><td><s:property value="#xm.ys_sjxzgdmj"/></td><td><s:property value="#xm.ys_yswh"/></td><td><s:property value="#xm.ys_zbphmj"/></td><td><s:property value="#xm.supply_area"/></td></s:if><s:else><td colspan="10"></td></s:else>
        <td><s:property value="#gg.xmjgh"/></td><td><s:property value="#gg.proj_name"/></td><td><s:property value="#gg.supply_area"/></td><td><s:property value="#gg.reply_issue"/></td><td><s:property value="#gg.unit_name"/></td></tr>
    </s:iterator>
    <s:if test="#xm.ggXmqkVos.isEmpty()"><tr><td><s:property value="#xm.nf"/></td><td><s:property value="#xm.ys_ysbh"/></td><td><s:property value="#xm.lx_xmmc"/></td><td><s:property value="#xm.lx_xmlx"/></td><td><s:property value="#xm.lx_jszgm"/></td><td><s:property value="#xm.lx_xzgdmj"/></td><td><s:property value="#xm.ys_sjxzgdmj"/></td><td><s:property value="#xm.ys_yswh"/></td><td><s:property value="#xm.ys_zbphmj"/></td><td><s:property value="#xm.supply_area"/></td><td colspan="5"></td></tr></s:if>
    </s:iterator>
    <tr><td colspan="4">合计</td><td><s:property value="sum[0]"/></td><td><s:property value="sum[1]"/></td><td><s:property value="sum[2]"/></td><td></td><td><s:property value="sum[3]"/></td><td><s:property value="sum[4]"/></td><td colspan="2"></td><td><s:property value="sum[5]"/></td><td colspan="2"></td></tr>
</table>
</body>
</html>
