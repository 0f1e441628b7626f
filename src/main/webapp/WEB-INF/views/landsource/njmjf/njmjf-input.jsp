<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>农村居民建房申请</title></head>
<body>
<s:form namespace="/landsource" action="njmjf!saveRecord" method="post" theme="simple">
<table>
    <tr><td>njmjfId</td><td><s:textfield name="ctBuildApply.njmjfId" readonly="true"/></td></tr>
    <tr><td>censorNo</td><td><s:textfield name="ctBuildApply.censorNo"/></td></tr>
    <tr><td>censorSerialYear</td><td><s:textfield name="ctBuildApply.censorSerialYear"/></td></tr>
    <tr><td>applyName</td><td><s:textfield name="ctBuildApply.applyName"/></td></tr>
    <tr><td>applyDate</td><td><s:textfield name="ctBuildApply.applyDate"/></td></tr>
    <tr><td>addrTown</td><td><s:textfield name="ctBuildApply.addrTown"/></td></tr>
    <tr><td>addrVillage</td><td><s:textfield name="ctBuildApply.addrVillage"/></td></tr>
    <tr><td>addrGroup</td><td><s:textfield name="ctBuildApply.addrGroup"/></td></tr>
    <tr><td>householder</td><td><s:textfield name="ctBuildApply.householder"/></td></tr>
    <tr><td>landStandard</td><td><s:textfield name="ctBuildApply.landStandard"/></td></tr>
    <tr><td>isLogoutFormer</td><td><s:textfield name="ctBuildApply.isLogoutFormer"/></td></tr>
    <tr><td>formerNo</td><td><s:textfield name="ctBuildApply.formerNo"/></td></tr>
    <tr><td>formerClanNo</td><td><s:textfield name="ctBuildApply.formerClanNo"/></td></tr>
    <tr><td>formerArea</td><td><s:textfield name="ctBuildApply.formerArea"/></td></tr>
    <tr><td>applyState</td><td><s:textfield name="ctBuildApply.applyState"/></td></tr>
    <tr><td>applyReason</td><td><s:textfield name="ctBuildApply.applyReason"/></td></tr>
    <tr><td>applyArea</td><td><s:textfield name="ctBuildApply.applyArea"/></td></tr>
    <tr><td>backoutMainNumber</td><td><s:textfield name="ctBuildApply.backoutMainNumber"/></td></tr>
    <tr><td>backoutApposeNumber</td><td><s:textfield name="ctBuildApply.backoutApposeNumber"/></td></tr>
    <tr><td>retractMainArea</td><td><s:textfield name="ctBuildApply.retractMainArea"/></td></tr>
    <tr><td>holdMainNumber</td><td><s:textfield name="ctBuildApply.holdMainNumber"/></td></tr>
    <tr><td>holdApposeNumber</td><td><s:textfield name="ctBuildApply.holdApposeNumber"/></td></tr>
    <tr><td>holdArea</td><td><s:textfield name="ctBuildApply.holdArea"/></td></tr>
    <tr><td>newHoldMain</td><td><s:textfield name="ctBuildApply.newHoldMain"/></td></tr>
    <tr><td>newHoldAppose</td><td><s:textfield name="ctBuildApply.newHoldAppose"/></td></tr>
    <tr><td>newArea</td><td><s:textfield name="ctBuildApply.newArea"/></td></tr>
    <tr><td>farmArea</td><td><s:textfield name="ctBuildApply.farmArea"/></td></tr>
    <tr><td>tilthArea</td><td><s:textfield name="ctBuildApply.tilthArea"/></td></tr>
    <tr><td>gardenArea</td><td><s:textfield name="ctBuildApply.gardenArea"/></td></tr>
    <tr><td>villageArea</td><td><s:textfield name="ctBuildApply.villageArea"/></td></tr>
    <tr><td>notuseArea</td><td><s:textfield name="ctBuildApply.notuseArea"/></td></tr>
    <tr><td>otherArea</td><td><s:textfield name="ctBuildApply.otherArea"/></td></tr>
    <tr><td>sumArea</td><td><s:textfield name="ctBuildApply.sumArea"/></td></tr>
    <tr><td>mapId</td><td><s:textfield name="ctBuildApply.mapId"/></td></tr>
    <tr><td>notificDays</td><td><s:textfield name="ctBuildApply.notificDays"/></td></tr>
    <tr><td>relectApprovNo</td><td><s:textfield name="ctBuildApply.relectApprovNo"/></td></tr>
    <tr><td>villageOpinion</td><td><s:textfield name="ctBuildApply.villageOpinion"/></td></tr>
    <tr><td>villageTransactor</td><td><s:textfield name="ctBuildApply.villageTransactor"/></td></tr>
    <tr><td>villagePrincipal</td><td><s:textfield name="ctBuildApply.villagePrincipal"/></td></tr>
    <tr><td>officeCensor</td><td><s:textfield name="ctBuildApply.officeCensor"/></td></tr>
    <tr><td>regionName</td><td><s:textfield name="ctBuildApply.regionName"/></td></tr>
    <tr><td>pfEndDate</td><td><s:textfield name="ctBuildApply.pfEndDate"/></td></tr>
    <tr><td>censorId</td><td><s:textfield name="ctBuildApply.censorId"/></td></tr>
    <tr><td>houseNumber</td><td><s:textfield name="ctBuildApply.houseNumber"/></td></tr>
    <tr><td>floorNumber</td><td><s:textfield name="ctBuildApply.floorNumber"/></td></tr>
    <tr><td>roomNumber</td><td><s:textfield name="ctBuildApply.roomNumber"/></td></tr>
    <tr><td>countrygroupOpinion</td><td><s:textfield name="ctBuildApply.countrygroupOpinion"/></td></tr>
    <tr><td>countrycouncilOpinion</td><td><s:textfield name="ctBuildApply.countrycouncilOpinion"/></td></tr>
    <tr><td>basescope</td><td><s:textfield name="ctBuildApply.basescope"/></td></tr>
    <tr><td>citycensorOpinion</td><td><s:textfield name="ctBuildApply.citycensorOpinion"/></td></tr>
    <tr><td>newAuthorizeNo</td><td><s:textfield name="ctBuildApply.newAuthorizeNo"/></td></tr>
    <tr><td>newGovauthorizeNo</td><td><s:textfield name="ctBuildApply.newGovauthorizeNo"/></td></tr>
    <tr><td>authorizeSerialYear</td><td><s:textfield name="ctBuildApply.authorizeSerialYear"/></td></tr>
    <tr><td>townOpinion</td><td><s:textfield name="ctBuildApply.townOpinion"/></td></tr>
    <tr><td>isfinished</td><td><s:textfield name="ctBuildApply.isfinished"/></td></tr>
</table>
<%-- family members: one row each; the row "demo" is a blank one for a new member --%>
<table border="1">
    <tr><th>姓名</th><th>称谓</th><th>性别</th><th>年龄</th><th>性质</th><th>工作单位</th><th></th></tr>
    <s:iterator value="memberList">
        <tr>
            <td><s:hidden name="memberIdArr" value="%{memberId}"/><s:textfield name="nameArr" value="%{name}"/></td>
            <td><s:textfield name="appellationArr" value="%{appellation}"/></td>
            <td><s:textfield name="sexArr" value="%{sex}"/></td>
            <td><s:textfield name="ageArr" value="%{age}"/></td>
            <td><s:textfield name="propertyArr" value="%{property}"/></td>
            <td><s:textfield name="workUnitArr" value="%{workUnit}"/></td>
            <td><s:if test="memberId != 'demo'"><a href="<s:url namespace="/landsource" action="njmjf!deleteRecord"><s:param name="ids" value="memberId"/></s:url>">删除</a></s:if></td>
        </tr>
    </s:iterator>
</table>
<s:hidden name="proid"/>
<s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/landsource" action="njmjf!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a>
</body>
</html>
