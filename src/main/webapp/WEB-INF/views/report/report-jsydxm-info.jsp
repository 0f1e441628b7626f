<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>建设用地项目信息</title></head>
<body>
<h3>建设用地项目信息</h3>
<p>报件：<s:property value="blProjBuild.projName"/></p>
<s:form namespace="/report" action="report-proj-build-info!saveJsydxmRecord" method="post">
    <s:hidden name="blProjBuild.pbId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blProjBuild.toDate" label="接收日期"/>
    <s:textfield name="blProjBuild.acceptor" label="接收人"/>
    <s:textfield name="blProjBuild.tel" label="电话"/>
    <s:textfield name="blProjBuild.ywlb" label="业务类别"/>
    <s:textfield name="blProjBuild.result" label="办理结果"/>
    <s:textfield name="blProjBuild.xxpfwh" label="批复文号"/>
    <s:textfield name="blProjBuild.qrxx" label="权利人信息"/>
    <s:textfield name="blProjBuild.remark" label="备注"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
