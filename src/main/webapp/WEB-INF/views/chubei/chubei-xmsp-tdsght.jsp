<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-xmsp-tdsght</title></head>
<body>
<s:form namespace="/chubei" action="cb-xmsp!saveTdsghtInput" method="post">
    <s:textfield name="cbTdsght.sghtId" label="sghtId" readonly="true"/>
    <s:textfield name="cbTdsght.proid" label="proid"/>
    <s:textfield name="cbTdsght.sgf" label="sgf"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
