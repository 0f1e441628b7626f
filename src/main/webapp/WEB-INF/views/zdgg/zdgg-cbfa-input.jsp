<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地补偿安置初步方案公告</title></head>
<body>
<h3>征地补偿安置初步方案公告</h3>
<s:form namespace="/zdgg" action="zdgg!saveCbfa" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="zdggCbfa.cbfaggId"/>
    <s:hidden name="zdggCbfa.proid"/>
    <s:textfield name="zdggCbfa.bhOne" label="bhOne"/>
    <s:textfield name="zdggCbfa.bhTwo" label="bhTwo"/>
    <s:textfield name="zdggCbfa.bhThree" label="bhThree"/>
    <s:textfield name="zdggCbfa.pcmc" label="pcmc"/>
    <s:textfield name="zdggCbfa.dkmc" label="dkmc"/>
    <s:textarea name="zdggCbfa.contentOne" label="contentOne" cols="80" rows="4"/>
    <s:textarea name="zdggCbfa.contentTwo" label="contentTwo" cols="80" rows="4"/>
    <s:textfield name="spjsDate" label="spjsDate（yyyy年MM月dd日）"/>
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
<a href="<s:url namespace="/zdgg" action="zdgg!openWordCbfa"><s:param name="proid" value="proid"/><s:param name="taskid" value="taskid"/><s:param name="rid" value="rid"/></s:url>">生成公告</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openWordCbfa_kfq"><s:param name="proid" value="proid"/><s:param name="taskid" value="taskid"/><s:param name="rid" value="rid"/></s:url>">生成公告（开发区）</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openCbfaSpBwd"><s:param name="proid" value="proid"/></s:url>">审批稿</a>
<a href="<s:url namespace="/zdgg" action="zdgg!goPagePrintGg1Bcazcbfagg"><s:param name="proid" value="proid"/></s:url>">打印审批稿</a>
</body>
</html>
