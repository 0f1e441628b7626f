<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>fgk-fxbg-spb</title></head>
<body>
<s:form namespace="/fgk" action="fgk-gcdfx!saveRecord" method="post">
    <s:textfield name="fgkGcdfx.gcdfxId" label="gcdfxId" readonly="true"/>
    <s:hidden name="proid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
