<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地前置条件</title></head>
<body>
<h3>征地前置条件</h3>
<p>批次：<s:property value="blProjBuild.projName"/></p>
<s:form namespace="/report" action="report-prerequisition!saveRecord" method="post">
    <s:hidden name="blLandOwnerGather.inputDate"/>
    <s:hidden name="blLandOwnerGather.logId"/>
    <s:hidden name="blLandOwnerGather.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blLandOwnerGather.inputer" label="登记人"/>
    <table border="1"><tr><th>权属性质</th><th>权利人</th><th>征地面积</th><th>征地耕地</th><th>总面积</th><th>耕地面积</th></tr>
    <s:iterator value="blLandOwnerGatherDtlList"><tr><td><s:property value="ownerKind"/></td><td><s:property value="landOwner"/></td>
        <td><s:property value="gatherArea"/></td><td><s:property value="gatherTilthArea"/></td>
        <td><s:if test="logdId != null"><input type="hidden" name="logdIdArr" value="<s:property value="logdId"/>"/><input name="totalAreaArr" value="<s:property value="totalArea"/>"/></s:if></td>
        <td><s:if test="logdId != null"><input name="tilthAreaArr" value="<s:property value="tilthArea"/>"/></s:if></td></tr></s:iterator>
    </table>
    <s:submit value="保存"/>
</s:form>
<p><a href="<s:url namespace="/report" action="report-prerequisition!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a></p>
</body>
</html>
