<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>fgk-tz-lzb</title></head>
<body>
<s:form namespace="/fgk" action="fgk-tz!saveRecord" method="post">
    <s:textfield name="fgkTzlzb.tzlzbId" label="tzlzbId" readonly="true"/>
    <s:hidden name="proid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
