<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>出让金缴纳证明</title></head>
<body>
<s:form namespace="/landsource" action="gy-gdxm-crjjn!saveCrjjnzmRecord" method="post">
    <s:hidden name="gyGdxmCrjjn.crjjnId"/>
    <s:textfield name="gyGdxmCrjjn.jnDate" label="jnDate"/>
    <s:textfield name="gyGdxmCrjjn.htjk" label="htjk"/>
    <s:textfield name="gyGdxmCrjjn.yscrj" label="yscrj"/>
    <s:textfield name="gyGdxmCrjjn.blDate" label="blDate"/>
    <s:textfield name="gyGdxmCrjjn.blDw" label="blDw"/>
    <s:textfield name="gyGdxmCrjjn.crjjnId" label="crjjnId"/>
    <s:submit value="保存"/>
</s:form>
<a href="gy-gdxm-crjjn!goPagePrint.action?crjjnId=<s:property value="gyGdxmCrjjn.crjjnId"/>">打印</a>
</body>
</html>
