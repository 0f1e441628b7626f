<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地补偿安置方案公告</title></head>
<body>
<h3>征地补偿安置方案公告</h3>
<s:form namespace="/zdgg" action="zdgg!saveBcazfa" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="zdggBcazfa.bcazfaId"/>
    <s:hidden name="zdggBcazfa.proid"/>
    <s:textfield name="zdggBcazfa.bhOne" label="bhOne"/>
    <s:textfield name="zdggBcazfa.bhTwo" label="bhTwo"/>
    <s:textfield name="zdggBcazfa.bhThree" label="bhThree"/>
    <s:textfield name="zdggBcazfa.zh" label="zh"/>
    <s:textfield name="zdggBcazfa.pcmc" label="pcmc"/>
    <s:textfield name="zdggBcazfa.dkmc" label="dkmc"/>
    bcancbfaDate（yyyy-MM-dd）<input name="zdggBcazfa.bcancbfaDate" value="<s:date name="zdggBcazfa.bcancbfaDate" format="yyyy-MM-dd"/>"/><br/>
    <s:textarea name="zdggBcazfa.contentOne" label="contentOne" cols="80" rows="4"/>
    <s:textarea name="zdggBcazfa.contentTwo" label="contentTwo" cols="80" rows="4"/>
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
<a href="<s:url namespace="/zdgg" action="zdgg!openWordBcazfa"><s:param name="proid" value="proid"/><s:param name="taskid" value="taskid"/><s:param name="rid" value="rid"/></s:url>">生成公告</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openWordBcazfa_kfq"><s:param name="proid" value="proid"/><s:param name="taskid" value="taskid"/><s:param name="rid" value="rid"/></s:url>">生成公告（开发区）</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openBcazfaSpBwd"><s:param name="proid" value="proid"/></s:url>">审批表</a>
<a href="<s:url namespace="/zdgg" action="zdgg!goPagePrintGg2Bcazfa"><s:param name="proid" value="proid"/></s:url>">打印审批表</a>
</body>
</html>
