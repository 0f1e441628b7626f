<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>地类面积核对</title></head>
<body>
<h3>地类面积核对</h3>
<p>批次：<s:property value="blProjBuild.projName"/></p>
<table border="1"><tr><th>权利人</th><th>证书号</th></tr>
<s:iterator value="detaillist"><tr><td><s:property value="obligee"/></td><td><s:property value="certNo"/></td></tr></s:iterator>
</table>
<s:form namespace="/report" action="report-land-class-area!saveRecord" method="post">
    <s:hidden name="blLandOwnerCensor.countyDjTransactorSign"/>
    <s:hidden name="blLandOwnerCensor.countyDjPrincipalSign"/>
    <s:hidden name="blLandOwnerCensor.cityDjTransactorSign"/>
    <s:hidden name="blLandOwnerCensor.cityDjPrincipalSign"/>
    <s:hidden name="blLandOwnerCensor.provDjOpinion"/>
    <s:hidden name="blLandOwnerCensor.provDjTransactorSign"/>
    <s:hidden name="blLandOwnerCensor.provDjPrincipalSign"/>
    <s:hidden name="blLandOwnerCensor.remark"/>
    <s:hidden name="blLandOwnerCensor.countyDjLeaderSign"/>
    <s:hidden name="blLandOwnerCensor.landProNo"/>
    <s:hidden name="blLandOwnerCensor.countyBmjbryjsj"/>
    <s:hidden name="blLandOwnerCensor.cityBmfzryjsj"/>
    <s:hidden name="blLandOwnerCensor.provBmjbryjsj"/>
    <s:hidden name="blLandOwnerCensor.countyBmfzryjsj"/>
    <s:hidden name="blLandOwnerCensor.cityBmjbryjsj"/>
    <s:hidden name="blLandOwnerCensor.provBmfzryjsj"/>
    <s:hidden name="blLandOwnerCensor.locId"/>
    <s:hidden name="blLandOwnerCensor.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blLandOwnerCensor.countyDjOption" label="县级意见"/>
    <s:textfield name="blLandOwnerCensor.cityDjOpinion" label="市级意见"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
