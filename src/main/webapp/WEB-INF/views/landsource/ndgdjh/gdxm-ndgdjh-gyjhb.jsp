<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>工业用地年度供地计划表</title></head>
<body>
<s:form namespace="/landsource" action="gy-gdxm-gdjh!saveRecord" method="post">
    <s:textfield name="gyNdgdjh.gdjhId" label="gdjhId" readonly="true"/>
    <s:textfield name="gyNdgdjh.proid" label="proid"/>
    <s:select name="gyNdgdjh.jhYear" list="yearList" listKey="value" listValue="name" label="jhYear"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
