<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>补充耕地方案</title></head>
<body>
<h3>补充耕地方案</h3>
<s:form namespace="/report" action="report-supply-tilth-scheme!saveRecord" method="post">
    <s:hidden name="blSupplyTilthCensor.supEntrust"/>
    <s:hidden name="blSupplyTilthCensor.supSelf"/>
    <s:hidden name="blSupplyTilthCensor.paySum"/>
    <s:hidden name="blSupplyTilthCensor.auditUnit"/>
    <s:hidden name="blSupplyTilthCensor.auditNo"/>
    <s:hidden name="blSupplyTilthCensor.gdzbphGgxxQrdh"/>
    <s:hidden name="blSupplyTilthCensor.supplyTot"/>
    <s:hidden name="blSupplyTilthCensor.supDev"/>
    <s:hidden name="blSupplyTilthCensor.supRebld"/>
    <s:hidden name="blSupplyTilthCensor.supReclaim"/>
    <s:hidden name="blSupplyTilthCensor.planTot"/>
    <s:hidden name="blSupplyTilthCensor.planDev"/>
    <s:hidden name="blSupplyTilthCensor.planRebld"/>
    <s:hidden name="blSupplyTilthCensor.planReclaim"/>
    <s:hidden name="blSupplyTilthCensor.remark"/>
    <s:hidden name="blSupplyTilthCensor.inputer"/>
    <s:hidden name="blSupplyTilthCensor.censorOpinion"/>
    <s:hidden name="blSupplyTilthCensor.transactorSign"/>
    <s:hidden name="blSupplyTilthCensor.checkerSign"/>
    <s:hidden name="blSupplyTilthCensor.principalSign"/>
    <s:hidden name="blSupplyTilthCensor.prjTilth"/>
    <s:hidden name="blSupplyTilthCensor.tilthSlope25"/>
    <s:hidden name="blSupplyTilthCensor.tilthNeedsupply"/>
    <s:hidden name="blSupplyTilthCensor.stcId"/>
    <s:hidden name="blSupplyTilthCensor.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blSupplyTilthCensor.dutyUnit" label="编制单位"/>
    <s:textfield name="blSupplyTilthCensor.takeUnit" label="占补平衡单位"/>
    <s:textfield name="blSupplyTilthCensor.standard" label="收费标准"/>
    <s:textfield name="blSupplyTilthCensor.devprjName" label="补充耕地项目"/>
    <s:textfield name="blSupplyTilthCensor.devprjArea" label="补充面积"/>
    <p>年度补充耕地实施成果</p>
    <table border="1"><tr><th>年度</th><th>完成面积</th><th>资金</th><th></th></tr>
    <s:iterator value="blSupplyImplementBalList"><tr><td><input type="hidden" name="sibIdArr" value="<s:property value="sibId"/>"/><input name="yearsArr" value="<s:property value="years"/>"/></td><td><input name="finishAreaArr" value="<s:property value="finishArea"/>"/></td><td><input name="financeArr" value="<s:property value="finance"/>"/></td>
        <td><s:if test="sibId != 'demo'"><a href="<s:url namespace="/report" action="report-supply-tilth-scheme!deleteRecord"><s:param name="ids" value="sibId"/><s:param name="operateType" value="%{'plan'}"/></s:url>">删除</a></s:if></td></tr></s:iterator>
    </table>
    <p>集中连片中心点图数据</p>
    <table border="1"><tr><th>图幅号</th><th>地块号</th><th>面积</th><th>项目库编号</th><th></th></tr>
    <s:iterator value="blSupplyFarmPlotBalList"><tr><td><input type="hidden" name="sfpbIdArr" value="<s:property value="sfpbId"/>"/><input name="mapNoArr" value="<s:property value="mapNo"/>"/></td><td><input name="landPlotNoArr" value="<s:property value="landPlotNo"/>"/></td><td><input name="areaArr" value="<s:property value="area"/>"/></td><td><input name="xmkNoArr" value="<s:property value="xmkNo"/>"/></td>
        <td><s:if test="sfpbId != 'demo'"><a href="<s:url namespace="/report" action="report-supply-tilth-scheme!deleteRecord"><s:param name="ids" value="sfpbId"/><s:param name="operateType" value="%{'farmar'}"/></s:url>">删除</a></s:if></td></tr></s:iterator>
    </table>
    <p>补充耕地地块</p>
    <table border="1"><tr><th>项目编号</th><th>地块编号</th><th>图斑号</th><th>土地性质</th><th>面积</th><th></th></tr>
    <s:iterator value="blAccsupplyList"><tr><td><input type="hidden" name="accIdArr" value="<s:property value="accId"/>"/><input type="hidden" name="itemIdArr" value="<s:property value="itemId"/>"/><input name="xmbhArr" value="<s:property value="xmbh"/>"/></td><td><input name="dkbhArr" value="<s:property value="dkbh"/>"/></td><td><input name="tfhArr" value="<s:property value="tfh"/>"/></td><td><input name="tdxzArr" value="<s:property value="tdxz"/>"/></td><td><input name="supplyAreaArr" value="<s:property value="supplyArea"/>"/></td>
        <td><s:if test="accId != 'demo'"><a href="<s:url namespace="/report" action="report-supply-tilth-scheme!deleteRecord"><s:param name="ids" value="accId"/><s:param name="operateType" value="%{'tilth'}"/></s:url>">删除</a></s:if></td></tr></s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
<p>整治项目</p>
<table border="1"><tr><th>项目编号</th><th>地块编号</th><th>土地性质</th><th>面积</th></tr>
<s:iterator value="zzxmList"><tr><td><s:property value="get('XMBH')"/></td><td><s:property value="get('DKBH')"/></td><td><s:property value="get('TDXZ')"/></td><td><s:property value="get('AREA')"/></td></tr></s:iterator>
</table>
</body>
</html>
