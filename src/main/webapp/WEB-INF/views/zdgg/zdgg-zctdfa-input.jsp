<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征收土地方案公告</title></head>
<body>
<h3>征收土地方案公告</h3>
<s:form namespace="/zdgg" action="zdgg!saveZctdfa" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="zdggZctdfa.zctdfaId"/>
    <s:hidden name="zdggZctdfa.proid"/>
    <s:textfield name="zdggZctdfa.bhOne" label="bhOne"/>
    <s:textfield name="zdggZctdfa.bhTwo" label="bhTwo"/>
    <s:textfield name="zdggZctdfa.bhThree" label="bhThree"/>
    <s:textfield name="zdggZctdfa.spzwh" label="spzwh"/>
    <s:textfield name="zdggZctdfa.jtZmj" label="jtZmj"/>
    <s:textfield name="zdggZctdfa.pcmc" label="pcmc"/>
    <s:textfield name="zdggZctdfa.dkmc" label="dkmc"/>
    <s:textarea name="zdggZctdfa.contentOne" label="contentOne" cols="80" rows="4"/>
    <s:textarea name="zdggZctdfa.contentTwo" label="contentTwo" cols="80" rows="4"/>
    <s:textarea name="zdggZctdfa.contentThree" label="contentThree" cols="80" rows="4"/>
    <s:textfield name="spjsDate" label="spjsDate（yyyy年MM月dd日）"/>
    <s:submit value="保存"/>
<table border="1">
    <tr><th>被征地单位</th><th>征地面积</th><th>登记开始</th><th>登记结束</th><th>登记地点</th><th>复核时间</th></tr>
    <s:iterator value="djShDateList">
        <tr><td><s:property value="BZDDW"/></td><td><s:property value="ZDZSL"/></td>
            <td><s:textfield name="djks" value="%{DJKS}" theme="simple"/></td><td><s:textfield name="djjs" value="%{DJJS}" theme="simple"/></td>
            <td><s:textfield name="djdd" value="%{DJDD}" theme="simple"/></td><td><s:textfield name="fhsj" value="%{FHSJ}" theme="simple"/></td></tr>
    </s:iterator>
</table>
</s:form>
<a href="<s:url namespace="/zdgg" action="zdgg!openWordZctdfa"><s:param name="proid" value="proid"/><s:param name="taskid" value="taskid"/><s:param name="rid" value="rid"/></s:url>">生成公告</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openWordZctdfa_kfq"><s:param name="proid" value="proid"/><s:param name="taskid" value="taskid"/><s:param name="rid" value="rid"/></s:url>">生成公告（开发区）</a>
<a href="<s:url namespace="/zdgg" action="zdgg!openZctdfaSpBwd"><s:param name="proid" value="proid"/></s:url>">审批稿</a>
<a href="<s:url namespace="/zdgg" action="zdgg!goPagePrintGg1Zstdfa"><s:param name="proid" value="proid"/></s:url>">打印审批稿</a>
</body>
</html>
