<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>建设用地呈报材料</title></head>
<body>
<div>gyGdxm.xmMc: <s:property value="gyGdxm.xmMc"/></div>
<s:form namespace="/landsource" action="gdxm-info!saveJsydcbcl" method="post">
    <s:textfield name="gyGdxmCbcl.blId" label="blId" readonly="true"/>
    <s:textfield name="gyGdxmCbcl.bhFirst" label="bhFirst"/>
    <s:textfield name="gyGdxmCbcl.makeDate" label="makeDate"/>
    <s:textfield name="gyGdxmCbcl.headLeader" label="headLeader"/>
    <s:textfield name="gyGdxmCbcl.makeUnit" label="makeUnit"/>
    <s:textfield name="gyGdxmCbcl.bzLandLocation" label="bzLandLocation"/>
    <s:textfield name="gyGdxmCbcl.applyTotalArea" label="applyTotalArea"/>
    <s:textfield name="gyGdxmCbcl.stateArea" label="stateArea"/>
    <s:textfield name="gyGdxmCbcl.collectArea" label="collectArea"/>
    <s:textfield name="gyGdxmCbcl.farmStateArea" label="farmStateArea"/>
    <s:textfield name="gyGdxmCbcl.farmCollectArea" label="farmCollectArea"/>
    <s:textfield name="gyGdxmCbcl.tillStateArea" label="tillStateArea"/>
    <s:textfield name="gyGdxmCbcl.tillCollectArea" label="tillCollectArea"/>
    <s:textfield name="gyGdxmCbcl.basicFarmStateArea" label="basicFarmStateArea"/>
    <s:textfield name="gyGdxmCbcl.basicFarmCollectArea" label="basicFarmCollectArea"/>
    <s:textfield name="gyGdxmCbcl.forestStateArea" label="forestStateArea"/>
    <s:textfield name="gyGdxmCbcl.forestCollectArea" label="forestCollectArea"/>
    <s:textfield name="gyGdxmCbcl.buildlandStateArea" label="buildlandStateArea"/>
    <s:textfield name="gyGdxmCbcl.buildlandCollectArea" label="buildlandCollectArea"/>
    <s:textfield name="gyGdxmCbcl.unusedStateArea" label="unusedStateArea"/>
    <s:textfield name="gyGdxmCbcl.unusedCollectArea" label="unusedCollectArea"/>
    <s:textfield name="gyGdxmCbcl.applyAccord" label="applyAccord"/>
    <s:textfield name="gyGdxmCbcl.gyId" label="gyId"/>
    <s:textfield name="gyGdxmCbcl.bhTwo" label="bhTwo"/>
    <s:textfield name="gyGdxmCbcl.qsUnit" label="qsUnit"/>
    <s:textfield name="gyGdxmCbcl.landType" label="landType"/>
    <s:textfield name="gyGdxmCbcl.yswjYsjg" label="yswjYsjg"/>
    <s:textfield name="gyGdxmCbcl.yswjPfwh" label="yswjPfwh"/>
    <s:textfield name="gyGdxmCbcl.yswjYsyj" label="yswjYsyj"/>
    <s:textfield name="gyGdxmCbcl.xmpzwjPzjg" label="xmpzwjPzjg"/>
    <s:textfield name="gyGdxmCbcl.xmpzwjPzwh" label="xmpzwjPzwh"/>
    <s:textfield name="gyGdxmCbcl.xmpzwjJsgm" label="xmpzwjJsgm"/>
    <s:textfield name="gyGdxmCbcl.gcsjpzwjPzjg" label="gcsjpzwjPzjg"/>
    <s:textfield name="gyGdxmCbcl.gcsjpzwjPzwh" label="gcsjpzwjPzwh"/>
    <s:textfield name="gyGdxmCbcl.gcsjpzwjGcgs" label="gcsjpzwjGcgs"/>
    <s:textfield name="gyGdxmCbcl.countyOpinion" label="countyOpinion"/>
    <s:textfield name="gyGdxmCbcl.cityOpinion" label="cityOpinion"/>
    <s:textfield name="gyGdxmCbcl.cityGovOpinion" label="cityGovOpinion"/>
    <s:textfield name="gyGdxmCbcl.countyDate" label="countyDate"/>
    <s:textfield name="gyGdxmCbcl.cityDate" label="cityDate"/>
    <s:textfield name="gyGdxmCbcl.cityGovDate" label="cityGovDate"/>
    <s:textfield name="gyGdxmCbcl.remark" label="remark"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
