<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>占用耕地审查表</title></head>
<body>
<h3>占用耕地审查表</h3>
<s:form namespace="/report" action="report-back-farm-land-censor!saveRecord" method="post">
    <s:hidden name="blBackframlandCensor.provSurplusframland"/>
    <s:hidden name="blBackframlandCensor.provProjlistofplan"/>
    <s:hidden name="blBackframlandCensor.provApplyframland"/>
    <s:hidden name="blBackframlandCensor.provAfterframland"/>
    <s:hidden name="blBackframlandCensor.partSurplusframland"/>
    <s:hidden name="blBackframlandCensor.partProjlistofplan"/>
    <s:hidden name="blBackframlandCensor.partApplyframland"/>
    <s:hidden name="blBackframlandCensor.partAfterframland"/>
    <s:hidden name="blBackframlandCensor.chkOpinion"/>
    <s:hidden name="blBackframlandCensor.chkName"/>
    <s:hidden name="blBackframlandCensor.chkDate"/>
    <s:hidden name="blBackframlandCensor.provChkOpinion"/>
    <s:hidden name="blBackframlandCensor.provChkName"/>
    <s:hidden name="blBackframlandCensor.provChkDate"/>
    <s:hidden name="blBackframlandCensor.paddyfield"/>
    <s:hidden name="blBackframlandCensor.irrigatedland"/>
    <s:hidden name="blBackframlandCensor.dryland"/>
    <s:hidden name="blBackframlandCensor.adjustteagarden"/>
    <s:hidden name="blBackframlandCensor.adjustorchard"/>
    <s:hidden name="blBackframlandCensor.adjustothergarden"/>
    <s:hidden name="blBackframlandCensor.adjustforestland"/>
    <s:hidden name="blBackframlandCensor.adjustothergrassland"/>
    <s:hidden name="blBackframlandCensor.adjustartificialgrassland"/>
    <s:hidden name="blBackframlandCensor.adjustpond"/>
    <s:hidden name="blBackframlandCensor.cityDate"/>
    <s:hidden name="blBackframlandCensor.cityOperator"/>
    <s:hidden name="blBackframlandCensor.cityOpinion"/>
    <s:hidden name="blBackframlandCensor.cityPrincipal"/>
    <s:hidden name="blBackframlandCensor.countyDate"/>
    <s:hidden name="blBackframlandCensor.countyOperator"/>
    <s:hidden name="blBackframlandCensor.countyOpinion"/>
    <s:hidden name="blBackframlandCensor.countyPrincipal"/>
    <s:hidden name="blBackframlandCensor.partCorridorsofplan"/>
    <s:hidden name="blBackframlandCensor.bcId"/>
    <s:hidden name="blBackframlandCensor.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blBackframlandCensor.projName" label="项目名称"/>
    <s:textfield name="blBackframlandCensor.ownerTown" label="所在乡镇村"/>
    <s:textfield name="blBackframlandCensor.projArea" label="项目总面积"/>
    <s:textfield name="blBackframlandCensor.xzjsydArea" label="新增建设用地面积"/>
    <s:textfield name="blBackframlandCensor.farmArea" label="占用农用地"/>
    <s:textfield name="blBackframlandCensor.tilthArea" label="占用耕地"/>
    <s:textfield name="blBackframlandCensor.tilthtolarea" label="田合计"/>
    <s:textfield name="blBackframlandCensor.adjusttolarea" label="调整地合计"/>
    <s:textfield name="blBackframlandCensor.tolarea" label="合计"/>
    <s:checkbox name="blBackframlandCensor.provVerifyframland" label="省核实"/>
    <s:checkbox name="blBackframlandCensor.partVerifyframland" label="部核实"/>
    <s:submit value="保存"/>
</s:form>
<p><a href="<s:url namespace="/report" action="report-back-farm-land-censor!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a></p>
</body>
</html>
