<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>chubei-xmsp-sgcbb</title></head>
<body>
<s:form namespace="/chubei" action="cb-xmsp!saveGytdsyqSg" method="post">
    <s:textfield name="cbGytdsyqSg.sgcbId" label="sgcbId" readonly="true"/>
    <s:textfield name="cbGytdsyqSg.proid" label="proid"/>
    <s:textfield name="cbGytdsyqSg.bhYear" label="bhYear"/>
    <s:textfield name="cbGytdsyqSg.sgdkh" label="sgdkh"/>
    <s:textfield name="cbGytdsyqSg.sgtdmj" label="sgtdmj"/>
    <s:textfield name="cbGytdsyqSg.tdzlEast" label="tdzlEast"/>
    <s:textfield name="cbGytdsyqSg.tdzlSouth" label="tdzlSouth"/>
    <s:textfield name="cbGytdsyqSg.tdzlWest" label="tdzlWest"/>
    <s:textfield name="cbGytdsyqSg.tdzlNorth" label="tdzlNorth"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
