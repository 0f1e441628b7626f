<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>临时用地审批表</title></head>
<body>
<s:form namespace="/landsource" action="lsyd!saveRecord" method="post">
    <s:textfield name="vo.applyId" label="applyId" readonly="true"/>
    <s:textfield name="vo.applyUnit" label="applyUnit"/>
    <s:textfield name="vo.applyDate" label="applyDate"/>
    <s:textfield name="vo.landPurpose" label="landPurpose"/>
    <s:textfield name="vo.landTown" label="landTown"/>
    <s:textfield name="vo.landVillage" label="landVillage"/>
    <s:textfield name="vo.landGroup" label="landGroup"/>
    <s:textfield name="vo.landProperty" label="landProperty"/>
    <s:textfield name="vo.applyArea" label="applyArea"/>
    <s:textfield name="vo.farmArea" label="farmArea"/>
    <s:textfield name="vo.tilthArea" label="tilthArea"/>
    <s:textfield name="vo.buildArea" label="buildArea"/>
    <s:textfield name="vo.unuseArea" label="unuseArea"/>
    <s:textfield name="vo.planBuildArea" label="planBuildArea"/>
    <s:textfield name="vo.landUseYear" label="landUseYear"/>
    <s:textfield name="vo.landCompensateStandard" label="landCompensateStandard"/>
    <s:textfield name="vo.landCompensateFee" label="landCompensateFee"/>
    <s:textfield name="vo.plantCompensateStandard" label="plantCompensateStandard"/>
    <s:textfield name="vo.plantCompensateFee" label="plantCompensateFee"/>
    <s:textfield name="vo.otherFee" label="otherFee"/>
    <s:textfield name="vo.newCensorNo" label="newCensorNo"/>
    <s:textfield name="vo.censorSerialYear" label="censorSerialYear"/>
    <s:textfield name="vo.newAuthorizeNo" label="newAuthorizeNo"/>
    <s:textfield name="vo.authorizeSerialYear" label="authorizeSerialYear"/>
    <s:textfield name="vo.transactorId" label="transactorId"/>
    <s:textfield name="vo.principalId" label="principalId"/>
    <s:textfield name="vo.beginDate" label="beginDate"/>
    <s:textfield name="vo.endDate" label="endDate"/>
    <s:textfield name="vo.isSpecial" label="isSpecial"/>
    <s:textfield name="vo.censorId" label="censorId"/>
    <s:textfield name="vo.regionName" label="regionName"/>
    <s:textfield name="vo.pfEndDate" label="pfEndDate"/>
    <s:textfield name="vo.appLanduseYear" label="appLanduseYear"/>
    <s:textfield name="vo.oldownerOpinion" label="oldownerOpinion"/>
    <s:textfield name="vo.townchargeOpinion" label="townchargeOpinion"/>
    <s:textfield name="vo.townchargeSuperintendent" label="townchargeSuperintendent"/>
    <s:textfield name="vo.towngovermentOpinion" label="towngovermentOpinion"/>
    <s:textfield name="vo.citylayoutdeptOpinion" label="citylayoutdeptOpinion"/>
    <s:textfield name="vo.landownerType" label="landownerType"/>
    <s:textfield name="vo.isfinished" label="isfinished"/>
    <s:hidden name="proid"/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/landsource" action="lsyd!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a>
<a href="<s:url value="/fileCenter/list"><s:param name="id" value="nodeId"/><s:param name="token" value="token"/></s:url>">附件</a>
</body>
</html>
