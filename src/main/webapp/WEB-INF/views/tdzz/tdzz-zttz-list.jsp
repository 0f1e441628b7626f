<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>tdzz-zttz-list</title></head>
<body>
<h3>土地整治项目台账</h3>
<table border="1">
    <tr><th>项目名称</th><th>项目类型</th><th>年份</th><th>建设总规模</th><th>新增耕地面积</th><th>验收编号</th><th>验收文号</th><th>验收日期</th><th>占补平衡面积</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="lxXmmc"/></td><td><s:property value="lxXmlx"/></td><td><s:property value="lxNf"/></td><td><s:property value="lxJszgm"/></td><td><s:property value="lxXzgdmj"/></td><td><s:property value="ysYsbh"/></td><td><s:property value="ysYswh"/></td><td><s:date name="ysYsrq" format="yyyy-MM-dd"/></td><td><s:property value="ysZbphmj"/></td>
        <td><a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!editAdmin.action?id=<s:property value="id"/>">编辑</a> <a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!deleteRecord.action?id=<s:property value="id"/>">删除</a> <a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!goExcel.action?id=<s:property value="id"/>">导出</a> <a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!getBusiJSONProperty.action?proid=<s:property value="id"/>">图形属性</a></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!editAdmin.action">新增</a> <a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!showXmtj.action?isNb=<s:property value="isNb"/>">项目统计</a> <a href="${pageContext.request.contextPath}/tdzz/tdzz-zttz!getViewList.action">台账查询</a>
<s:form namespace="/tdzz" action="tdzz-zttz!importExcel" method="post" enctype="multipart/form-data">
    <s:file name="xlsFile" label="导入台账（Excel，第二行起每行一个项目）"/>
    <s:select name="fileType" list="{'xls','xlsx'}" label="文件类型"/>
    <s:submit value="导入"/>
</s:form>
<s:form namespace="/tdzz" action="tdzz-zttz!goExcel" method="post">
    <s:textfield name="lxxmmc" label="项目名称"/>
    <s:textfield name="lxxmqsztfh" label="前期准通知文号"/>
    <s:textfield name="lxxmlxpzwh" label="立项批准文号"/>
    <s:textfield name="lxpfrq" label="批复日期(yyyy-MM-dd)"/>
    <s:textfield name="lxxmlx" label="项目类型"/>
    <s:textfield name="lxnf" label="年份"/>
    <s:submit value="导出台账表"/>
</s:form>
</body>
</html>
