<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征收方案</title></head>
<body>
<h3>征收方案</h3>
<s:form namespace="/report" action="report-requisition-scheme!saveRecord" method="post">
    <s:hidden name="blCompensationSettlement.feeId"/>
    <s:hidden name="blCompensationSettlement.groupName"/>
    <s:hidden name="blCompensationSettlement.owener"/>
    <s:hidden name="blCompensationSettlement.foodFee"/>
    <s:hidden name="blCompensationSettlement.addFee"/>
    <s:hidden name="blCompensationSettlement.otherName"/>
    <s:hidden name="blCompensationSettlement.otherFee"/>
    <s:hidden name="blCompensationSettlement.feeSum"/>
    <s:hidden name="blCompensationSettlement.feeStd"/>
    <s:hidden name="blCompensationSettlement.settlementFarmer"/>
    <s:hidden name="blCompensationSettlement.settlementLabourForce"/>
    <s:hidden name="blCompensationSettlement.moneySettlement"/>
    <s:hidden name="blCompensationSettlement.unitSettlement"/>
    <s:hidden name="blCompensationSettlement.argoSettlement"/>
    <s:hidden name="blCompensationSettlement.supplySettlement"/>
    <s:hidden name="blCompensationSettlement.communitySettlement"/>
    <s:hidden name="blCompensationSettlement.remainfieldSettlement"/>
    <s:hidden name="blCompensationSettlement.openfieldSettlement"/>
    <s:hidden name="blCompensationSettlement.baselistSettlement"/>
    <s:hidden name="blCompensationSettlement.otherSettlement"/>
    <s:hidden name="blCompensationSettlement.otherSettlementDesc"/>
    <s:hidden name="blCompensationSettlement.remark"/>
    <s:hidden name="blCompensationSettlement.inputter"/>
    <s:hidden name="blCompensationSettlement.devUseful"/>
    <s:hidden name="blCompensationSettlement.policyBy"/>
    <s:hidden name="blCompensationSettlement.farmerSettlementArea"/>
    <s:hidden name="blCompensationSettlement.other3Name"/>
    <s:hidden name="blCompensationSettlement.other4Name"/>
    <s:hidden name="blCompensationSettlement.other5Name"/>
    <s:hidden name="blCompensationSettlement.other3Money"/>
    <s:hidden name="blCompensationSettlement.other4Money"/>
    <s:hidden name="blCompensationSettlement.other5Money"/>
    <s:hidden name="blCompensationSettlement.other6Name"/>
    <s:hidden name="blCompensationSettlement.other7Name"/>
    <s:hidden name="blCompensationSettlement.other6Money"/>
    <s:hidden name="blCompensationSettlement.other7Money"/>
    <s:hidden name="blCompensationSettlement.way8Desc1"/>
    <s:hidden name="blCompensationSettlement.way8Desc2"/>
    <s:hidden name="blCompensationSettlement.way10Desc"/>
    <s:hidden name="blCompensationSettlement.way11Desc"/>
    <s:hidden name="blCompensationSettlement.arablelandBefore"/>
    <s:hidden name="blCompensationSettlement.arablelandAfter"/>
    <s:hidden name="blCompensationSettlement.paddyfieldArea"/>
    <s:hidden name="blCompensationSettlement.paddyfieldValue"/>
    <s:hidden name="blCompensationSettlement.paddyfieldPay"/>
    <s:hidden name="blCompensationSettlement.paddyfieldReset"/>
    <s:hidden name="blCompensationSettlement.drylandArea"/>
    <s:hidden name="blCompensationSettlement.drylandValue"/>
    <s:hidden name="blCompensationSettlement.drylandPay"/>
    <s:hidden name="blCompensationSettlement.drylandReset"/>
    <s:hidden name="blCompensationSettlement.foodlandArea"/>
    <s:hidden name="blCompensationSettlement.foodlandValue"/>
    <s:hidden name="blCompensationSettlement.foodlandPay"/>
    <s:hidden name="blCompensationSettlement.foodlandReset"/>
    <s:hidden name="blCompensationSettlement.tilth4Name"/>
    <s:hidden name="blCompensationSettlement.tilth4Area"/>
    <s:hidden name="blCompensationSettlement.tilth4Value"/>
    <s:hidden name="blCompensationSettlement.tilth4Pay"/>
    <s:hidden name="blCompensationSettlement.tilth4Reset"/>
    <s:hidden name="blCompensationSettlement.tilth5Name"/>
    <s:hidden name="blCompensationSettlement.tilth5Area"/>
    <s:hidden name="blCompensationSettlement.tilth5Value"/>
    <s:hidden name="blCompensationSettlement.tilth5Pay"/>
    <s:hidden name="blCompensationSettlement.tilth5Reset"/>
    <s:hidden name="blCompensationSettlement.csId"/>
    <s:hidden name="blCompensationSettlement.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blCompensationSettlement.village" label="乡镇"/>
    <s:textfield name="blCompensationSettlement.countyside" label="村"/>
    <s:textfield name="blCompensationSettlement.totalResetFee" label="安置补助费合计"/>
    <table border="1"><tr><th>地类</th><th>面积</th><th>倍数</th><th></th></tr>
    <s:iterator value="blSupplyFeeTilthStdList"><tr>
        <td><input type="hidden" name="sftsIdArr" value="<s:property value="sftsId"/>"/><input name="landTypeArr" value="<s:property value="landType"/>"/></td>
        <td><input name="areaArr" value="<s:property value="area"/>"/></td><td><input name="multipleArr" value="<s:property value="multiple"/>"/></td>
        <td><s:if test="sftsId != 'demo'"><a href="<s:url namespace="/report" action="report-requisition-scheme!deleteRecord"><s:param name="ids" value="sftsId"/></s:url>">删除</a></s:if></td></tr></s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
