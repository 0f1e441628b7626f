<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>fgk-xzfy-cbb</title></head>
<body>
<s:form namespace="/fgk" action="fgk-xzfycbb!saveRecord" method="post">
    <s:textfield name="fgkXzfycbb.cbbId" label="cbbId" readonly="true"/>
    <s:hidden name="proid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
