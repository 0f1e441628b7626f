<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-scqk-input</title></head>
<body>
<%-- opened by cb-dksp and by cbjh: the form saves through the action that opened it --%>
<s:set var="scqkAction" value="#request['struts.actionMapping'].name"/>
<s:form namespace="/chubei" action="%{#scqkAction}!saveScqkInput" method="post">
    <s:textfield name="cbScqk.scqkId" label="scqkId" readonly="true"/>
    <s:textfield name="cbScqk.proid" label="proid"/>
    <s:textfield name="cbScqk.scqkType" label="scqkType"/>
    <s:textfield name="cbScqk.sfbx" label="sfbx"/>
    <s:textfield name="cbScqk.bscdwmc" label="bscdwmc"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
