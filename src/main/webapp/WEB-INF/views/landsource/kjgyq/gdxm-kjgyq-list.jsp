<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>开竣工延期</title></head>
<body>
<table border="1">
<tr><th>KJGYQ_ID</th><th>XM_MC</th><th>YHT_BH</th><th>SQDW</th><th>YDKG_DATE</th><th>YDJG_DATE</th><th></th></tr>
<s:iterator value="splitParam.rows" var="row">
<tr><td><s:property value="#row.KJGYQ_ID"/></td><td><s:property value="#row.XM_MC"/></td><td><s:property value="#row.YHT_BH"/></td><td><s:property value="#row.SQDW"/></td><td><s:property value="#row.YDKG_DATE"/></td><td><s:property value="#row.YDJG_DATE"/></td><td><a href="gy-gdxm-kjgyq!openRecord.action?proid=<s:property value="#row.PROID"/>">编辑</a> <a href="gy-gdxm-kjgyq!goPagePrint.action?kjgyqId=<s:property value="#row.KJGYQ_ID"/>">打印</a></td></tr>
</s:iterator>
</table>
<div>共 <s:property value="splitParam.totalCount"/> 条</div>
<a href="gy-gdxm-kjgyq!openKjgyqGyGdxmSelectList.action">新建</a>
</body>
</html>
