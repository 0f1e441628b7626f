<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>补充耕地方案（面积）</title></head>
<body>
<h3>补充耕地方案（面积）</h3>
<p>批次：<s:property value="blProjBuild.projName"/></p>
<s:form namespace="/report" action="report-supply-tilth-scheme-bb!saveRecord" method="post">
    <s:hidden name="blSupplyTilthCensor.stcId"/>
    <s:hidden name="blSupplyTilthCensor.proId"/>
    <s:hidden name="proid"/>
    <s:textfield name="blSupplyTilthCensor.prjTilth" label="占用耕地"/>
    <s:textfield name="blSupplyTilthCensor.tilthSlope25" label="25度以上坡耕地"/>
    <s:textfield name="blSupplyTilthCensor.tilthNeedsupply" label="需补充耕地"/>
    <s:textfield name="blSupplyTilthCensor.remark" label="备注"/>
    <s:submit value="保存"/>
</s:form>
<table border="1"><tr><th>补充耕地地块</th><th>面积</th></tr>
<s:iterator value="plotGdList"><tr><td><s:property value="mtpName"/></td><td><s:property value="supplyArea"/></td></tr></s:iterator>
</table>
<p><a href="<s:url namespace="/report" action="report-supply-tilth-scheme-bb!goPagePrint"><s:param name="proid" value="proid"/></s:url>">打印</a></p>
</body>
</html>
