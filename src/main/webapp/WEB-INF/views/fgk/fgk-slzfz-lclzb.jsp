<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>fgk-slzfz-lclzb</title></head>
<body>
<s:form namespace="/fgk" action="fgk-slzfz!saveRecord" method="post">
    <s:textfield name="fgkSlzfz.lclzbId" label="lclzbId" readonly="true"/>
    <s:hidden name="proid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
