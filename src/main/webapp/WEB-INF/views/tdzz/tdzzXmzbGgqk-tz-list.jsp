<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>tdzzXmzbGgqk-tz-list</title></head>
<body>
<h3><s:property value="nf"/>年度土地整治项目指标挂钩情况统计台账</h3>
<s:form namespace="/tdzz" action="tdzz-xmzb-ggqk" method="get">
    <s:textfield name="nf" label="年份（全部：所有年份）"/>
    <s:textfield name="tdzzXmqkVo.ys_ysbh" label="项目备案编号"/>
    <s:textfield name="tdzzXmqkVo.lx_xmmc" label="项目名称"/>
    <s:textfield name="tdzzXmqkVo.lx_xmlx" label="项目类型"/>
    <s:textfield name="tdzzXmqkVo.ys_yswh" label="验收文号"/>
    <s:select name="isNb" list="{'false','true'}" listValue="top == 'true' ? '按验收年度' : '按立项年度'" label="年度"/>
    <s:submit value="查询"/>
</s:form>
<a href="${pageContext.request.contextPath}/tdzz/tdzz-xmzb-ggqk!exportExcel.action?nf=<s:property value="nf"/>">导出Excel</a>
<a href="${pageContext.request.contextPath}/tdzz/tdzz-xmzb-ggqk!showGgxmList.action?nf=<s:property value="nf"/>">挂钩项目</a>
<a href="${pageContext.request.contextPath}/tdzz/tdzz-xmzb-ggqk!showFbxGgxmList.action?nf=<s:property value="nf"/>">富余项目</a>
<table border="1">
    <tr><th>年份</th><th>项目备案编号</th><th>项目名称</th><th>项目类型</th><th>项目区规模(公顷)</th><th>新增耕地面积(公顷)</th><th>批准指标面积(公顷)</th><th>验收(确认)文号</th><th>占补平衡面积</th><th>挂钩后指标剩余面积</th><th>挂钩项目编号</th><th>批次名称</th><th>补充耕地面积(公顷)</th><th>批复文号</th><th>承担单位</th><th></th></tr>
    <s:iterator value="tdzzXmqkVos" var="xm">
    <s:iterator value="#xm.ggXmqkVos" var="gg" status="st">
    <tr><s:if test="#st.first"><td><s:property value="#xm.nf"/></td><td><s:property value="#xm.ys_ysbh"/></td><td><s:property value="#xm.lx_xmmc"/></td><td><s:property value="#xm.lx_xmlx"/></td><td><s:property value="#xm.lx_jszgm"/></td><td><s:property value="#xm.lx_xzgdmj"/></td><td><s:property value="#xm.ys_sjxzgdmj"/></td><td><s:property value="#xm.ys_yswh"/></td><td><s:property value="#xm.ys_zbphmj"/></td><td><s:property value="#xm.supply_area"/></td></s:if><s:else><td colspan="10"></td></s:else>
        <td><s:property value="#gg.xmjgh"/></td><td><s:property value="#gg.proj_name"/></td><td><s:property value="#gg.supply_area"/></td><td><s:property value="#gg.reply_issue"/></td><td><s:property value="#gg.unit_name"/></td><td><s:if test="#gg.acc_id != null"><a href="${pageContext.request.contextPath}/tdzz/tdzz-xmzb-ggqk!delGgXmqkVo.action?acc_id=<s:property value="#gg.acc_id"/>">删除挂钩</a></s:if> <s:if test="#st.first"><a href="${pageContext.request.contextPath}/tdzz/tdzz-xmzb-ggqk!showGgxmList.action?item_id=<s:property value="#xm.id"/>&amp;nf=<s:property value="nf"/>">挂钩</a> <a href="${pageContext.request.contextPath}/tdzz/tdzz-xmzb-ggqk!showFbxGgxmList.action?item_id=<s:property value="#xm.id"/>&amp;nf=<s:property value="nf"/>">挂钩富余项目</a></s:if></td></tr>
    </s:iterator>
    <s:if test="#xm.ggXmqkVos.isEmpty()"><tr><td><s:property value="#xm.nf"/></td><td><s:property value="#xm.ys_ysbh"/></td><td><s:property value="#xm.lx_xmmc"/></td><td><s:property value="#xm.lx_xmlx"/></td><td><s:property value="#xm.lx_jszgm"/></td><td><s:property value="#xm.lx_xzgdmj"/></td><td><s:property value="#xm.ys_sjxzgdmj"/></td><td><s:property value="#xm.ys_yswh"/></td><td><s:property value="#xm.ys_zbphmj"/></td><td><s:property value="#xm.supply_area"/></td><td colspan="5"></td><td><a href="${pageContext.request.contextPath}/tdzz/tdzz-xmzb-ggqk!showGgxmList.action?item_id=<s:property value="#xm.id"/>&amp;nf=<s:property value="nf"/>">挂钩</a> <a href="${pageContext.request.contextPath}/tdzz/tdzz-xmzb-ggqk!showFbxGgxmList.action?item_id=<s:property value="#xm.id"/>&amp;nf=<s:property value="nf"/>">挂钩富余项目</a></td></tr></s:if>
    </s:iterator>
    <tr><td colspan="4">合计</td><td><s:property value="sum[0]"/></td><td><s:property value="sum[1]"/></td><td><s:property value="sum[2]"/></td><td></td><td><s:property value="sum[3]"/></td><td><s:property value="sum[4]"/></td><td colspan="2"></td><td><s:property value="sum[5]"/></td><td colspan="2"></td></tr>
</table>
</body>
</html>
