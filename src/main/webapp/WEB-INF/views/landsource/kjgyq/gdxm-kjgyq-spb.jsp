<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>开竣工延期审批表</title></head>
<body>
<div>opintype: <s:property value="opintype"/></div>
<s:form namespace="/landsource" action="gy-gdxm-kjgyq!saveRecord" method="post">
    <s:textfield name="gyGdxmKjgyq.kjgyqId" label="kjgyqId" readonly="true"/>
    <s:textfield name="gyGdxmKjgyq.proid" label="proid"/>
    <s:textfield name="gyGdxmKjgyq.gyId" label="gyId"/>
    <s:textfield name="gyGdxmKjgyq.sqdw" label="sqdw"/>
    <s:textfield name="gyGdxmKjgyq.yhtBh" label="yhtBh"/>
    <s:textfield name="gyGdxmKjgyq.ydkgDate" label="ydkgDate"/>
    <s:textfield name="gyGdxmKjgyq.ydjgDate" label="ydjgDate"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
