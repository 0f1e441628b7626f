<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>供地方案</title></head>
<body>
<h3>供地方案</h3>
<s:form namespace="/report" action="report-land-offer-scheme!saveRecord" method="post">
    <s:hidden name="blLandOffer.period1Area"/>
    <s:hidden name="blLandOffer.period2Area"/>
    <s:hidden name="blLandOffer.period3Area"/>
    <s:hidden name="blLandOffer.period4Area"/>
    <s:hidden name="blLandOffer.period5Area"/>
    <s:hidden name="blLandOffer.period6Area"/>
    <s:hidden name="blLandOffer.censorOpinion"/>
    <s:hidden name="blLandOffer.transactorSign"/>
    <s:hidden name="blLandOffer.checkerSign"/>
    <s:hidden name="blLandOffer.principalSign"/>
    <s:hidden name="blLandOffer.lucId"/>
    <s:hidden name="blLandOffer.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blLandOffer.explain" label="说明"/>
    <s:textfield name="blLandOffer.bqngydMjhj" label="拟供地面积合计"/>
    <p>本期拟供地</p>
    <table border="1"><tr><th>名称</th><th>编号</th><th>新增</th><th>存量</th><th>控制</th><th>条件</th><th></th></tr>
    <s:iterator value="areaList"><tr><td><input type="hidden" name="asIdArr" value="<s:property value="asId"/>"/><input name="subNameArr" value="<s:property value="subName"/>"/></td><td><input name="subNumArr" value="<s:property value="subNum"/>"/></td><td><input name="newAreaArr" value="<s:property value="newArea"/>"/></td><td><input name="oldAreaArr" value="<s:property value="oldArea"/>"/></td><td><input name="controlAreaArr" value="<s:property value="controlArea"/>"/></td><td><input name="conditionArr" value="<s:property value="condition"/>"/></td>
        <td><s:if test="asId != 'demo'"><a href="<s:url namespace="/report" action="report-land-offer-scheme!deleteRecord"><s:param name="ids" value="asId"/><s:param name="operateType" value="%{'bqngyd'}"/></s:url>">删除</a></s:if></td></tr></s:iterator>
    </table>
    <p>供地明细</p>
    <table border="1"><tr><th>供地方式</th><th>供地条件</th><th>面积</th><th>用途</th><th>评估价</th><th>申报价</th><th>年限</th><th></th></tr>
    <s:iterator value="page2List"><tr><td><s:if test="lucExtId == 'demo'"><select name="lucExtIdArr"><option value="demo">不添加</option><option value="new">添加</option></select></s:if><s:else><input type="hidden" name="lucExtIdArr" value="<s:property value="lucExtId"/>"/></s:else><input name="providerTypeArr" value="<s:property value="providerType"/>"/></td>
        <td><input name="supplylandConditionArr" value="<s:property value="supplylandCondition"/>"/></td><td><input name="subAreaArr" value="<s:property value="subArea"/>"/></td><td><input name="useModeArr" value="<s:property value="useMode"/>"/></td><td><input name="evalPriceArr" value="<s:property value="evalPrice"/>"/></td><td><input name="declarePriceArr" value="<s:property value="declarePrice"/>"/></td><td><input name="useYearArr" value="<s:property value="useYear"/>"/></td>
        <td><s:if test="lucExtId != 'demo'"><a href="<s:url namespace="/report" action="report-land-offer-scheme!deleteRecord"><s:param name="ids" value="lucExtId"/><s:param name="operateType" value="%{'page2'}"/></s:url>">删除</a></s:if></td></tr></s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
