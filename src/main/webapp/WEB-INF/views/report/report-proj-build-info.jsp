<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报件信息</title></head>
<body>
<h3>报件信息</h3>
<s:form namespace="/report" action="report-proj-build-info!saveRecord" method="post">
    <s:hidden name="blProjBuild.pbId"/>
    <s:hidden name="proid"/>
    <s:hidden name="blProjBuild.fromBpjNo"/>
    <s:hidden name="blProjBuild.sendUntName"/>
    <s:hidden name="blProjBuild.projType"/>
    <s:hidden name="blProjBuild.apprIssue"/>
    <s:hidden name="blProjBuild.subCode"/>
    <s:hidden name="blProjBuild.provinceIssue"/>
    <s:hidden name="blProjBuild.cityIssue"/>
    <s:hidden name="blProjBuild.countryIssue"/>
    <s:hidden name="blProjBuild.projYear"/>
    <s:hidden name="blProjBuild.pcNo"/>
    <s:hidden name="blProjBuild.provinceImport"/>
    <s:hidden name="blProjBuild.pcNum"/>
    <s:hidden name="blProjBuild.pcNumType"/>
    <s:hidden name="blProjBuild.pcNumBh"/>
    <s:hidden name="blProjBuild.xxpfwh"/>
    <s:hidden name="blProjBuild.qrxx"/>
    <s:hidden name="blProjBuild.submission"/>
    <s:hidden name="blProjBuild.acceptor"/>
    <s:hidden name="blProjBuild.tel"/>
    <s:hidden name="blProjBuild.ywlb"/>
    <s:hidden name="blProjBuild.result"/>
    <s:hidden name="blProjBuild.xmzt"/>
    <s:hidden name="blProjBuild.ggNumBh"/>
    <s:hidden name="blProjBuild.apprDate"/>
    <s:hidden name="blProjBuild.provinceDate"/>
    <s:hidden name="blProjBuild.cityDate"/>
    <s:hidden name="blProjBuild.countryDate"/>
    <s:hidden name="blProjBuild.toDate"/>
    <s:hidden name="blProjBuild.kcdjGroupDate"/>
    <s:textfield name="blProjBuild.projName" label="报件名称"/>
    <s:textfield name="blProjBuild.projectNo" label="项目编号"/>
    <s:textfield name="blProjBuild.unitName" label="建设单位"/>
    <s:textfield name="blProjBuild.projectLocation" label="项目位置"/>
    <s:textfield name="blProjBuild.regionCode" label="行政区"/>
    <s:textfield name="blProjBuild.replyIssue" label="批复文号"/>
    <s:textfield name="blProjBuild.replyDate" label="批复日期"/>
    <s:textfield name="blProjBuild.acceptDate" label="受理日期"/>
    <s:textfield name="blProjBuild.txm" label="条形码"/>
    <s:textfield name="blProjBuild.remark" label="备注"/>
    <s:submit value="保存"/>
</s:form>
<p>文件中心：市批文 <s:property value="nodeId_city"/>，省批文 <s:property value="nodeId_province"/>，部批文 <s:property value="nodeId_country"/></p>
<p><a href="<s:url namespace="/report" action="report-proj-build-info!generateReportZip"><s:param name="proid" value="proid"/></s:url>">导出省级报件包</a>　<a href="<s:url namespace="/report" action="report-proj-build-info!openJsydxmRecord"><s:param name="proid" value="proid"/></s:url>">建设用地项目信息</a></p>
</body>
</html>
