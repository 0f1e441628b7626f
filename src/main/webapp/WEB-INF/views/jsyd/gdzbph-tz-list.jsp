<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>耕地占补平衡台账</title></head>
<body>
<h3><s:property value="nf"/>年度耕地占补平衡台账（公顷）</h3>
<s:form namespace="/jsyd" action="gdzbphtz" method="post">
    <s:textfield name="nf" label="年份（全部：全部）"/>
    <s:textfield name="jsydqkVo.pcnd" label="批次"/>
    <s:textfield name="jsydqkVo.pfwh" label="批复文号"/>
    <s:hidden name="isNb"/>
    <s:submit value="查询"/>
</s:form>
<a href="gdzbphtz!exportExcel.action?nf=<s:property value="nf"/>">导出Excel</a>
<a href="gdzbphtz!openZbphZd.action?nf=<s:property value="nf"/>">按地块查看</a>
<table border="1">
    <tr><th>序号</th><th>批复文号</th><th>批次</th><th>用地位置</th><th>年份</th><th>农用地</th><th>耕地</th><th>其他</th>
        <th>剩余面积</th><th>补充耕地项目</th><th>验收确认文号</th><th>新增耕地</th><th>占补平衡</th><th>挂钩面积</th><th>剩余</th><th></th></tr>
    <s:iterator value="jsydqkVos" var="pc">
        <tr><td><s:property value="#pc.xh"/></td><td><s:property value="#pc.pfwh"/></td><td><s:property value="#pc.pcnd"/></td>
            <td><s:property value="#pc.project_location"/></td><td><s:property value="#pc.nf"/></td>
            <td><s:property value="#pc.nydmj"/></td><td><s:property value="#pc.gdmj"/></td><td><s:property value="#pc.qtmj"/></td>
            <td><s:property value="#pc.symj"/>
                <s:if test="#pc.stc_id != null"><a href="gdzbphtz!showBcgdList.action?stc_id=<s:property value="#pc.stc_id"/>">挂钩补充耕地</a></s:if></td>
            <td colspan="7"><table>
                <s:iterator value="#pc.bcgdqkVos">
                    <tr><td><s:property value="item_name"/></td><td><s:property value="item_finalfileno"/></td>
                        <td><s:property value="item_areatotal"/></td><td><s:property value="zbphmj"/></td>
                        <td><s:property value="supply_area"/></td><td><s:property value="bcsymj"/></td>
                        <td><s:if test="acc_id != null"><a href="gdzbphtz!delBcgdqkVo.action?acc_id=<s:property value="acc_id"/>&amp;jsydqkVo.pcnd=&amp;nf=<s:property value="nf"/>">删除挂钩</a></s:if></td></tr>
                </s:iterator>
            </table></td>
        </tr>
    </s:iterator>
    <tr><td colspan="5">合计</td><td><s:property value="sum[0]"/></td><td><s:property value="sum[1]"/></td><td><s:property value="sum[2]"/></td>
        <td><s:property value="sum[3]"/></td><td colspan="2"></td><td><s:property value="sum[4]"/></td><td><s:property value="sum[5]"/></td>
        <td><s:property value="sum[6]"/></td><td colspan="2"></td></tr>
</table>
</body>
</html>
