<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>补偿安置方案呈报表</title></head>
<body>
<h3>补偿安置方案呈报表</h3>
<p><s:property value="title" escapeHtml="false"/></p>
<s:form namespace="/zdgg" action="zdgg!saveBcazfaCbb" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="zdggCbb.zdggcbbId"/>
    <s:hidden name="zdggCbb.proid"/>
    <s:hidden name="zdggCbb.bh"/>
    <s:textfield name="zdggCbb.bhOne" label="bhOne"/>
    <s:textfield name="zdggCbb.bhTwo" label="bhTwo"/>
    <s:textfield name="zdggCbb.bhThree" label="bhThree"/>
    <s:textfield name="zdggCbb.xmmc" label="xmmc"/>
    <s:textfield name="zdggCbb.dkwz" label="dkwz"/>
    <s:textfield name="zdggCbb.zdzmj" label="zdzmj"/>
    <s:textarea name="zdggCbb.contentOne" label="contentOne" cols="80" rows="4"/>
    <s:textarea name="zdggCbb.contentTwo" label="contentTwo" cols="80" rows="4"/>
    <s:textarea name="zdggCbb.cbyj" label="cbyj" cols="80" rows="4"/>
    <s:textarea name="zdggCbb.scyj" label="scyj" cols="80" rows="4"/>
    <s:textarea name="zdggCbb.srmzfyj" label="srmzfyj" cols="80" rows="4"/>
    <s:submit value="保存"/>
</s:form>
<table border="1">
    <tr><th>被征地单位</th><th>征地面积</th><th>安置人数</th><th>土地补偿费</th><th>安置补助费</th><th>青苗补偿费</th><th>费用合计</th></tr>
    <s:iterator value="djShDateList">
        <tr><td><s:property value="BZDDW"/></td><td><s:property value="ZDZSL"/></td><td><s:property value="AZNYRK"/></td>
            <td><s:property value="TDBCFZE"/></td><td><s:property value="AZBZFZE"/></td><td><s:property value="QMBCFZE"/></td>
            <td><s:property value="BCAZFZE"/></td></tr>
    </s:iterator>
</table>
<a href="<s:url namespace="/zdgg" action="zdgg!openBcazfaCbbSpBwd"><s:param name="proid" value="proid"/></s:url>">审批表</a>
<a href="<s:url namespace="/zdgg" action="zdgg!goPagePrintGg2BcazfaCbb"><s:param name="proid" value="proid"/></s:url>">打印审批表</a>
</body>
</html>
