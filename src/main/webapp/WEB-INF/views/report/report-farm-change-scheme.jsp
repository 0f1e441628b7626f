<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>农用地转用方案</title></head>
<body>
<h3>农用地转用方案</h3>
<s:form namespace="/report" action="report-farm-change-scheme!saveRecord" method="post">
    <s:hidden name="blFarmChangeScheme.stateTilthArea"/>
    <s:hidden name="blFarmChangeScheme.collectTilthArea"/>
    <s:hidden name="blFarmChangeScheme.accordState"/>
    <s:hidden name="blFarmChangeScheme.accordProvi"/>
    <s:hidden name="blFarmChangeScheme.adjustState"/>
    <s:hidden name="blFarmChangeScheme.adjustProvi"/>
    <s:hidden name="blFarmChangeScheme.adjustCity"/>
    <s:hidden name="blFarmChangeScheme.adjustCounty"/>
    <s:hidden name="blFarmChangeScheme.adjustTown"/>
    <s:hidden name="blFarmChangeScheme.yearQuota"/>
    <s:hidden name="blFarmChangeScheme.forwardQuota"/>
    <s:hidden name="blFarmChangeScheme.farmQuota"/>
    <s:hidden name="blFarmChangeScheme.tilthQuota"/>
    <s:hidden name="blFarmChangeScheme.forwardExp"/>
    <s:hidden name="blFarmChangeScheme.inputer"/>
    <s:hidden name="blFarmChangeScheme.fcsId"/>
    <s:hidden name="blFarmChangeScheme.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blFarmChangeScheme.farmArea" label="农用地"/>
    <s:textfield name="blFarmChangeScheme.tilthArea" label="耕地"/>
    <s:textfield name="blFarmChangeScheme.stateFarmArea" label="国有农用地"/>
    <s:textfield name="blFarmChangeScheme.collectFarmArea" label="集体农用地"/>
    <table border="1"><tr><th>行政区</th><th>年度</th><th>计划类型</th><th>新增建设用地</th><th>农用地</th><th>耕地</th><th>未利用地</th></tr>
    <s:iterator value="tdlyjhJsydHjList"><tr><td><input type="hidden" name="jhhjIdArr" value="<s:property value="get('jhhjId')"/>"/><input type="hidden" name="jhIdArr" value="<s:property value="get('jhId')"/>"/><s:property value="get('xzqmc')"/></td>
        <td><s:property value="get('jhnd')"/></td><td><s:property value="get('jhlxmc')"/></td>
        <td><input name="hjxzjsydmjArr" value="<s:property value="get('xzjsydmj')"/>"/></td><td><input name="hjnydmjArr" value="<s:property value="get('nydmj')"/>"/></td>
        <td><input name="hjgdmjArr" value="<s:property value="get('gdmj')"/>"/></td><td><input name="hjwslydmjArr" value="<s:property value="get('wslydmj')"/>"/></td></tr></s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
