<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>被征地农民</title></head>
<body>
<s:form namespace="/plot" action="plot-zd-farmer-list!saveRecord" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="blResetfarmer.rfsId"/>
    <s:hidden name="blResetfarmer.proId"/>
    <s:textfield name="blResetfarmer.countyside" label="countyside"/>
    <s:textfield name="blResetfarmer.village" label="village"/>
    <s:textfield name="blResetfarmer.groupName" label="groupName"/>
    <s:textfield name="blResetfarmer.tilthareaBeforeTot" label="tilthareaBeforeTot"/>
    <s:textfield name="blResetfarmer.peopleBefore" label="peopleBefore"/>
    <s:textfield name="blResetfarmer.peopleField" label="peopleField"/>
    <s:textfield name="blResetfarmer.requTotalArea" label="requTotalArea"/>
    <s:textfield name="blResetfarmer.requTilthArea" label="requTilthArea"/>
    <s:textfield name="blResetfarmer.requForestArea" label="requForestArea"/>
    <s:textfield name="blResetfarmer.requGardenArea" label="requGardenArea"/>
    <s:textfield name="blResetfarmer.requGrassArea" label="requGrassArea"/>
    <s:textfield name="blResetfarmer.requVillageMineArea" label="requVillageMineArea"/>
    <s:textfield name="blResetfarmer.requTrafficArea" label="requTrafficArea"/>
    <s:textfield name="blResetfarmer.requWaterArea" label="requWaterArea"/>
    <s:textfield name="blResetfarmer.requUnusedArea" label="requUnusedArea"/>
    <s:textfield name="blResetfarmer.fieldEnd" label="fieldEnd"/>
    <s:textfield name="blResetfarmer.peopleFieldEnd" label="peopleFieldEnd"/>
    <s:textfield name="blResetfarmer.peopleReset" label="peopleReset"/>
    <s:textfield name="blResetfarmer.feeMultiple" label="feeMultiple"/>
    <s:textfield name="blResetfarmer.feeCount" label="feeCount"/>
    <s:textfield name="blResetfarmer.requOtherfarmArea" label="requOtherfarmArea"/>
    <s:textfield name="blResetfarmer.requBuildArea" label="requBuildArea"/>
    <s:textfield name="blResetfarmer.remark" label="remark"/>
    <s:textfield name="blResetfarmer.totalareaBeforeTot" label="totalareaBeforeTot"/>
    <s:textfield name="blResetfarmer.farmareaBefore" label="farmareaBefore"/>
    <s:textfield name="blResetfarmer.farmpeopleratioBefore" label="farmpeopleratioBefore"/>
    <s:textfield name="blResetfarmer.farmArea" label="farmArea"/>
    <s:textfield name="blResetfarmer.ssFarmArea" label="ssFarmArea"/>
    <s:textfield name="blResetfarmer.countryRoad" label="countryRoad"/>
    <s:textfield name="blResetfarmer.ktsm" label="ktsm"/>
    <s:textfield name="blResetfarmer.farmSl" label="farmSl"/>
    <s:textfield name="blResetfarmer.tk" label="tk"/>
    <s:textfield name="blResetfarmer.hlsm" label="hlsm"/>
    <s:textfield name="blResetfarmer.jmdjdlgk" label="jmdjdlgk"/>
    <s:textfield name="blResetfarmer.tdbcf" label="tdbcf"/>
    <s:textfield name="blResetfarmer.qmbcf" label="qmbcf"/>
    <s:textfield name="blResetfarmer.bcazf" label="bcazf"/>
    <s:textfield name="blResetfarmer.farmLack" label="farmLack"/>
    <s:textfield name="blResetfarmer.farmpeopleratioAfter" label="farmpeopleratioAfter"/>
    <s:textfield name="blResetfarmer.peopleResetQyzg" label="peopleResetQyzg"/>
    <s:textfield name="blResetfarmer.peopleReset60" label="peopleReset60"/>
    <s:textfield name="blResetfarmer.peopleReset16" label="peopleReset16"/>
    <s:textfield name="blResetfarmer.peopleCxjm" label="peopleCxjm"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
