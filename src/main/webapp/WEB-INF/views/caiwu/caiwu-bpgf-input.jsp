<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>caiwu-bpgf-input</title></head>
<body>
<s:form namespace="/caiwu" action="cw-bpgf!saveRecord" method="post">
    <s:textfield name="cwBpgf.bpgfId" label="bpgfId" readonly="true"/>
    <s:textfield name="cwBpgf.proid" label="proid"/>
    <s:textfield name="cwBpgf.jfdw" label="jfdw"/>
    <s:textfield name="cwBpgf.jfkxmc" label="jfkxmc"/>
    <s:textfield name="cwBpgf.zje" label="zje"/>
    <s:textfield name="cwBpgf.crjStd" label="crjStd"/>
    <s:textfield name="cwBpgf.nzjFee" label="nzjFee"/>
    <s:textfield name="cwBpgf.nzjBz" label="nzjBz"/>
    <s:textfield name="cwBpgf.kkfFee" label="kkfFee"/>
    <s:textfield name="cwBpgf.kkfBz" label="kkfBz"/>
    <s:textfield name="cwBpgf.xzjsydYcsyFee" label="xzjsydYcsyFee"/>
    <s:textfield name="cwBpgf.xzjsydYcsyBz" label="xzjsydYcsyBz"/>
    <s:textfield name="cwBpgf.gdzysFee" label="gdzysFee"/>
    <s:textfield name="cwBpgf.gdzysBz" label="gdzysBz"/>
    <s:textfield name="cwBpgf.zdbgfFee" label="zdbgfFee"/>
    <s:textfield name="cwBpgf.zdbgfBz" label="zdbgfBz"/>
    <s:textfield name="cwBpgf.kjfFee" label="kjfFee"/>
    <s:textfield name="cwBpgf.kjfBz" label="kjfBz"/>
    <s:textfield name="cwBpgf.xmmc" label="xmmc"/>
    <s:textfield name="cwBpgf.xmmj" label="xmmj"/>
    <s:textfield name="cwBpgf.bz" label="bz"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
