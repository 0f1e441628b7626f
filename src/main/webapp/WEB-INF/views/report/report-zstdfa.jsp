<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征收土地方案</title></head>
<body>
<h3>征收土地方案</h3>
<p>项目：<s:property value="workflowInstName"/>，统计征地费：<s:property value="#request.tjzdFee"/></p>
<s:form namespace="/report" action="report-zstdfa!saveZstdfaInput" method="post">
    <s:hidden name="blCompensationSettlementExt.ownerStatus"/>
    <s:hidden name="blCompensationSettlementExt.totalArea"/>
    <s:hidden name="blCompensationSettlementExt.totalTilthArea"/>
    <s:hidden name="blCompensationSettlementExt.totalValue"/>
    <s:hidden name="blCompensationSettlementExt.farmerValue"/>
    <s:hidden name="blCompensationSettlementExt.buildArea"/>
    <s:hidden name="blCompensationSettlementExt.buildPay"/>
    <s:hidden name="blCompensationSettlementExt.buildValue"/>
    <s:hidden name="blCompensationSettlementExt.unusedArea"/>
    <s:hidden name="blCompensationSettlementExt.unusedPay"/>
    <s:hidden name="blCompensationSettlementExt.unusedValue"/>
    <s:hidden name="blCompensationSettlementExt.seedlingMoney"/>
    <s:hidden name="blCompensationSettlementExt.appendMoney"/>
    <s:hidden name="blCompensationSettlementExt.insurancePay"/>
    <s:hidden name="blCompensationSettlementExt.insuranceValue"/>
    <s:hidden name="blCompensationSettlementExt.farmersetPeople"/>
    <s:hidden name="blCompensationSettlementExt.farmersetPay"/>
    <s:hidden name="blCompensationSettlementExt.farmersetValue"/>
    <s:hidden name="blCompensationSettlementExt.pension60People"/>
    <s:hidden name="blCompensationSettlementExt.pension60Pay"/>
    <s:hidden name="blCompensationSettlementExt.pension60Value"/>
    <s:hidden name="blCompensationSettlementExt.pension16People"/>
    <s:hidden name="blCompensationSettlementExt.pension16Value"/>
    <s:hidden name="blCompensationSettlementExt.remark"/>
    <s:hidden name="blCompensationSettlementExt.bz"/>
    <s:hidden name="blCompensationSettlementExt.cseId"/>
    <s:hidden name="blCompensationSettlementExt.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blCompensationSettlementExt.ownerTown" label="所在乡镇"/>
    <s:textfield name="blCompensationSettlementExt.ownerVillage" label="被征地村组"/>
    <s:textfield name="blCompensationSettlementExt.farmerArea" label="耕地面积"/>
    <s:textfield name="blCompensationSettlementExt.farmerPay" label="耕地补偿标准"/>
    <s:textfield name="blCompensationSettlementExt.pension16Pay" label="养老金（16岁）标准"/>
    <s:textfield name="blCompensationSettlementExt.insurancePeople" label="社保人数"/>
    <s:submit value="保存"/>
</s:form>
<p><a href="<s:url namespace="/report" action="report-zstdfa!deleteYdshyj"><s:param name="proid" value="proid"/></s:url>">删除用地审核意见</a></p>
</body>
</html>
