<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>竣工验收</title></head>
<body>
<table border="1">
<tr><th>JGYS_ID</th><th>XM_MC</th><th>BH</th><th>DJDC_YDDW</th><th>DJDC_TDZL</th><th>SL_DATE</th><th></th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.JGYS_ID"/></td><td><s:property value="#row.XM_MC"/></td><td><s:property value="#row.BH"/></td><td><s:property value="#row.DJDC_YDDW"/></td><td><s:property value="#row.DJDC_TDZL"/></td><td><s:property value="#row.SL_DATE"/></td><td><a href="gy-gdxm-jgys!openRecord.action?proid=<s:property value="#row.PROID"/>">编辑</a> <a href="gy-gdxm-jgys!goPagePrint.action?proid=<s:property value="#row.PROID"/>&amp;jgysId=<s:property value="#row.JGYS_ID"/>">打印</a></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
<a href="gy-gdxm-jgys!openJgysGyGdxmSelectList.action">新建</a>
</body>
</html>
