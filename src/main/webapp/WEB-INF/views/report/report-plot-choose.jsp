<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>选择地块创建报件</title></head>
<body>
<h3>选择地块创建报件</h3>
<p><s:property value="reportName"/>　批次号 <s:property value="pcNum"/></p>
<s:form namespace="/report" action="report-plot-choose!createWorkFlow" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="proType"/>
    <s:textfield name="wdid" label="流程定义"/>
    <s:textfield name="paramString" label="报件参数（JSON：proname、proIds、pcNum、pcNumBh、pcNumType、bsjb）" size="100"/>
    <s:submit value="创建报件"/>
</s:form>
<table border="1"><tr><th>地块编号</th><th>名称</th><th>行政区</th><th>面积</th></tr>
<s:iterator value="blBuildlanditemList"><tr><td><s:property value="proId"/></td><td><s:property value="proName"/></td><td><s:property value="regionCode"/></td><td><s:property value="totalarea"/></td></tr></s:iterator>
</table>
<p><a href="<s:url namespace="/report" action="report-plot-choose!changePcNumType"><s:param name="pcNumType" value="'5'"/></s:url>">批次号类型 5</a></p>
</body>
</html>
