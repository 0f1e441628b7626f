<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>审批备文档</title></head>
<body>
<s:form namespace="/plot" action="plot-basic-bwd!saveSpBwd" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="blPlotSpbwd.bwdId"/>
    <s:textfield name="bhFirst" label="bhFirst"/>
    <s:textfield name="bhTwo" label="bhTwo"/>
    <s:textfield name="bhThree" label="bhThree"/>
    <s:textfield name="blPlotSpbwd.dkbh" label="dkbh"/>
    <s:textfield name="blPlotSpbwd.dkmc" label="dkmc"/>
    <s:textfield name="blPlotSpbwd.sqdw" label="sqdw"/>
    <s:textfield name="blPlotSpbwd.zdgzsBh" label="zdgzsBh"/>
    <s:textfield name="blPlotSpbwd.bh" label="bh"/>
    <s:textfield name="blPlotSpbwd.bhYear" label="bhYear"/>
    <s:textfield name="blPlotSpbwd.bhXh" label="bhXh"/>
    <s:textfield name="blPlotSpbwd.bhOne" label="bhOne"/>
    <s:textfield name="blPlotSpbwd.fgjzYj" label="fgjzYj"/>
    <s:textfield name="blPlotSpbwd.bz" label="bz"/>
    <s:submit value="保存"/>
</s:form>
<a href="<s:url namespace="/plot" action="plot-basic-bwd!goPagePrintSpbwd"><s:param name="proid" value="proid"/></s:url>">打印</a>
</body>
</html>
