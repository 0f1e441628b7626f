<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>移除地块</title></head>
<body>
<h3>移除地块</h3>
<s:form namespace="/report" action="report-plot-choose!saveRemoveRecode" method="post">
    <s:hidden name="blPlotRemove.prId"/>
    <s:hidden name="blPlotRemove.proId"/>
    <s:hidden name="blPlotRemove.removeDate"/>
    <s:textfield name="blPlotRemove.removeReason" label="移除原因"/>
    <s:textfield name="blPlotRemove.removeUser" label="操作人"/>
    <s:submit value="保存"/>
</s:form>
<p><a href="<s:url namespace="/report" action="report-plot-choose!removePlotFromReport"><s:param name="ids" value="blPlotRemove.proId"/></s:url>">移出报件</a></p>
</body>
</html>
