<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征收方案</title></head>
<body>
<h3>征收方案</h3>
<s:form namespace="/report" action="report-requisition-scheme!saveRecord" method="post">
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
