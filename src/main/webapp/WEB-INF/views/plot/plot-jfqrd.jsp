<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>缴费缓免依据</title></head>
<body>
<s:form namespace="/plot" action="plot-basic-sqb!saveJfqrInput" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="blPlotJfqr.jfqrId"/>
    <s:hidden name="blPlotJfqr.proid"/>
    <s:textfield name="blPlotJfqr.sfjf" label="sfjf"/>
    <s:textfield name="blPlotJfqr.bz" label="bz"/>
    <s:textfield name="blPlotJfqr.usersign" label="usersign"/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/plot" action="plot-basic-sqb!goPagePrintJfqrd"><s:param name="proid" value="blPlotJfqr.jfqrId"/></s:url>">打印</a>
</body>
</html>
