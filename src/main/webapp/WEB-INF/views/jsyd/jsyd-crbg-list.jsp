<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>出让变更台账</title></head>
<body>
<table border="1">
<tr><th>BG_ID</th><th>XMMC</th><th>SRR</th><th>RJL_BG</th><th>BGQK</th><th>BGZT</th><th>BGSJ</th><th></th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.BG_ID"/></td><td><s:property value="#row.XMMC"/></td><td><s:property value="#row.SRR"/></td><td><s:property value="#row.RJL_BG"/></td><td><s:property value="#row.BGQK"/></td><td><s:property value="#row.BGZT"/></td><td><s:property value="#row.BGSJ"/></td><td><a href="gdxm-bg!openRecord.action?proid=<s:property value="#row.BG_ID"/>">打开</a> <a href="gdxm-bg!goExcel.action?id=<s:property value="#row.BG_ID"/>">导出</a></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
<s:form namespace="/landsource" action="gdxm-bg!goExcel" method="post">
    <s:textfield name="paramString" label="paramString" value='{"XMMC":"","SRR":""}' size="60"/>
    <s:submit value="导出"/>
</s:form>
<a href="gdxm-bg!openGdxmSelectList.action">选择项目</a>
</body>
</html>
