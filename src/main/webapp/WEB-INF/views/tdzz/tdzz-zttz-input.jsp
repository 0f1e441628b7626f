<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>tdzz-zttz-input</title></head>
<body>
<h3>土地整治项目台账</h3>
<s:if test="message != null"><p><s:property value="message"/></p></s:if>
<s:form namespace="/tdzz" action="tdzz-zttz!saveAdmin" method="post">
    <s:hidden name="tdzzZttz.id"/>
    <s:textfield name="tdzzZttz.lxXmmc" label="项目名称"/>
    <s:textfield name="tdzzZttz.lxXmqsztfh" label="前期准通知文号"/>
    <s:textfield name="tdzzZttz.lxXmlxpzwh" label="立项批准文号"/>
    <s:date name="tdzzZttz.lxPfrq" format="yyyy-MM-dd" var="lxPfrqText"/>
    <s:textfield name="tdzzZttz.lxPfrq" label="批复日期" value="%{#lxPfrqText}"/>
    <s:textfield name="tdzzZttz.lxXmlx" label="项目类型"/>
    <s:textfield name="tdzzZttz.lxXmdd" label="项目地点"/>
    <s:textfield name="tdzzZttz.lxJszgm" label="建设总规模"/>
    <s:textfield name="tdzzZttz.lxXzgdmj" label="新增耕地面积"/>
    <s:textfield name="tdzzZttz.lxNf" label="年份"/>
    <s:textfield name="tdzzZttz.lxXmztz" label="总投资"/>
    <s:textfield name="tdzzZttz.ysYsdw" label="验收单位"/>
    <s:textfield name="tdzzZttz.ysYsbh" label="验收编号"/>
    <s:textfield name="tdzzZttz.ysYswh" label="验收文号"/>
    <s:date name="tdzzZttz.ysYsrq" format="yyyy-MM-dd" var="ysYsrqText"/>
    <s:textfield name="tdzzZttz.ysYsrq" label="验收日期" value="%{#ysYsrqText}"/>
    <s:textfield name="tdzzZttz.ysSjzgm" label="实际总规模"/>
    <s:textfield name="tdzzZttz.ysSjxzgdmj" label="实际新增耕地面积"/>
    <s:textfield name="tdzzZttz.ysZbphmj" label="占补平衡面积"/>
    <s:textfield name="tdzzZttz.xmbabh" label="项目备案编号"/>
<table border="1">
    <tr><th>批次名称</th><th>验收补充耕地面积指标</th><th></th></tr>
    <s:iterator value="tdzzZttzPcList">
    <tr><td><input type="hidden" name="pcid" value="<s:property value="pcid"/>"/><input name="bcpcMc" value="<s:property value="bcpcMc"/>"/></td>
        <td><input name="ysybcgdmjzb" value="<s:property value="ysybcgdmjzb"/>"/></td>
        <td><a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!deleteItemPc.action?id=<s:property value="pcid"/>&amp;tdzzZttz.id=<s:property value="xmid"/>">删除</a></td></tr>
    </s:iterator>
    <tr><td>新批次 <input name="_bcpcmc"/></td><td><input name="_ysybcgdmjzb"/></td><td></td></tr>
</table>
<table border="1">
    <tr><th>已收到资金使用情况</th><th>备注</th></tr>
    <tr><td><input name="_zjbfqk"/></td><td><input name="_zjbfbz"/></td></tr>
</table>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!goExcel.action?id=<s:property value="tdzzZttz.id"/>">导出</a>
</body>
</html>
