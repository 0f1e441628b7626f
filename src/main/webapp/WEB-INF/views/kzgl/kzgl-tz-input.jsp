<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>矿产台账</title></head>
<body>
<h3><s:property value="xzqmc"/>矿产台账</h3>
<s:form namespace="/kzgl" action="kzgl-tz!save" method="post">
    <s:hidden name="kzglTzb.id"/>
    <s:textfield name="kzglTzb.miningLicensee" label="采矿权人"/>
    <s:textfield name="kzglTzb.groupName" label="所属集团"/>
    <s:textfield name="kzglTzb.license" label="采矿许可证号"/>
    <s:textfield name="kzglTzb.validity" label="有效期"/>
    <s:textfield name="kzglTzb.mineral" label="开采矿种"/>
    <s:textfield name="kzglTzb.mining" label="开采方式"/>
    <s:textfield name="kzglTzb.certificateTime" label="发证时间"/>
    <s:textfield name="kzglTzb.compensation" label="补偿费缴纳"/>
    <s:textfield name="kzglTzb.mineralTax" label="资源税缴纳"/>
    <s:textfield name="kzglTzb.illegal" label="违法情况"/>
    <s:textfield name="kzglTzb.reviewTime" label="年检时间"/>
    <s:textfield name="kzglTzb.reservesRecordTime" label="储量备案时间"/>
    <s:textfield name="kzglTzb.reservesRecordId" label="储量备案号"/>
    <s:textfield name="kzglTzb.eiaRecordTime" label="环评备案时间"/>
    <s:textfield name="kzglTzb.minedAmount" label="已采矿量"/>
    <s:textfield name="kzglTzb.consumptionAmount" label="资源消耗量"/>
    <s:textfield name="kzglTzb.gainLoss" label="储量损益"/>
    <s:textfield name="kzglTzb.reserves" label="保有储量"/>
    <s:textfield name="kzglTzb.environment" label="环境治理"/>
    <s:textfield name="kzglTzb.hazard" label="地质灾害"/>
    <s:textfield name="kzglTzb.lastCheck" label="上次检查"/>
    <s:textfield name="kzglTzb.legalPerson" label="法定代表人"/>
    <s:textfield name="kzglTzb.contacts" label="联系人"/>
    <s:textfield name="kzglTzb.telephone" label="联系电话"/>
    <s:select name="kzglTzb.certificated" list="boolList" listKey="value" listValue="name" headerKey="" headerValue="" label="是否已发证"/>
    <s:submit value="保存"/>
</s:form>
<a href="kzgl-tz.action">返回</a>
</body>
</html>
