<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>征地测算表</title></head>
<body>
<table border="1">
<tr><th>镇</th><th>村</th><th>组</th><th>征地前总面积</th><th>征收土地总面积</th><th>耕地</th><th>土地补偿费合计</th><th>安置补助费合计</th><th>征收土地成本</th></tr>
<s:iterator value="csbList">
<tr><td><s:property value="bzdZhen"/></td><td><s:property value="bzdCun"/></td><td><s:property value="bzdZu"/></td><td><s:property value="zdqZmj"/></td><td><s:property value="zstdZmj"/></td><td><s:property value="zstdNydGd"/></td><td><s:property value="zdbcazTdbcHj"/></td><td><s:property value="zdbcazAzbzHj"/></td><td><s:property value="zstdcb"/></td></tr>
</s:iterator>
</table>
<s:form namespace="/plot" action="plot-basic-csb!importCsbExcel" method="post" enctype="multipart/form-data">
    <s:hidden name="proid"/>
    <s:file name="excel" label="征地测算表（xls）"/>
    <s:submit value="导入"/>
</s:form>
<a href="<s:url namespace="/plot" action="plot-basic-csb!checkCsb"><s:param name="proid" value="proid"/></s:url>">检查</a>
</body>
</html>
