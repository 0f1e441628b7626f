<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>caiwu-jftzd-input</title></head>
<body>
<s:form namespace="/caiwu" action="cw-jftzd!saveRecord" method="post">
    <s:textfield name="cwJftzd.tzdId" label="tzdId" readonly="true"/>
    <s:textfield name="cwJftzd.proid" label="proid"/>
    <s:textfield name="cwJftzd.slBh" label="slBh"/>
    <s:textfield name="cwJftzd.slDate" label="slDate"/>
    <s:textfield name="cwJftzd.tdsyz" label="tdsyz"/>
    <s:textfield name="cwJftzd.blsx" label="blsx"/>
    <s:textfield name="cwJftzd.tdZl" label="tdZl"/>
    <s:textfield name="cwJftzd.tdMj" label="tdMj"/>
    <s:select name="cwJftzd.sfxm1" label="sfxm1" list="sfxmList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:textfield name="cwJftzd.je1" label="je1"/>
    <s:select name="cwJftzd.sfxm2" label="sfxm2" list="sfxmList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:textfield name="cwJftzd.je2" label="je2"/>
    <s:select name="cwJftzd.sfxm3" label="sfxm3" list="sfxmList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:textfield name="cwJftzd.je3" label="je3"/>
    <s:select name="cwJftzd.sfxm4" label="sfxm4" list="sfxmList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:textfield name="cwJftzd.je4" label="je4"/>
    <s:select name="cwJftzd.sfxm5" label="sfxm5" list="sfxmList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:textfield name="cwJftzd.je5" label="je5"/>
    <s:select name="cwJftzd.sfxm6" label="sfxm6" list="sfxmList" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:textfield name="cwJftzd.je6" label="je6"/>
    <s:textfield name="cwJftzd.hj" label="hj" readonly="true"/>
    <s:textfield name="cwJftzd.hjDx" label="hjDx" readonly="true"/>
    <s:textfield name="cwJftzd.bz" label="bz"/>
    <s:submit value="保存"/>
</s:form>
<a href="${pageContext.request.contextPath}/caiwu/cw-jftzd!goPagePrint.action?tzdId=<s:property value="tzdId"/>">打印</a>
</body>
</html>
