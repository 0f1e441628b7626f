<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>竣工验收表</title></head>
<body>
<s:form namespace="/landsource" action="gy-gdxm-jgys!saveRecord" method="post">
    <s:textfield name="gyGdxmJgys.jgysId" label="jgysId" readonly="true"/>
    <s:textfield name="gyGdxmJgys.proid" label="proid"/>
    <s:textfield name="gyGdxmJgys.gyId" label="gyId"/>
    <s:textfield name="gyGdxmJgys.djdcYddw" label="djdcYddw"/>
    <s:textfield name="gyGdxmJgys.djdcTdzl" label="djdcTdzl"/>
    <s:textfield name="gyGdxmJgys.lykZbyj" label="lykZbyj"/>
    <s:textfield name="gyGdxmJgys.slDate" label="slDate"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
