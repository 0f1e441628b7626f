<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>竞价情况</title></head>
<body>
<s:form namespace="/landsource" action="%{#act}!saveGgDkInput" method="post">
    <s:hidden name="gyGdxmDk.dkid"/>
    <s:hidden name="busyType"/>
    <s:textfield name="gyGdxmDk.xh" label="xh"/>
    <s:textfield name="gyGdxmDk.gpqsj" label="gpqsj"/>
    <s:textfield name="gyGdxmDk.jjdw" label="jjdw"/>
    <s:textfield name="gyGdxmDk.jjfd" label="jjfd"/>
    <s:textfield name="gyGdxmDk.cjj" label="cjj"/>
    <s:textfield name="gyGdxmDk.jmbzj" label="jmbzj"/>
    <s:textfield name="gyGdxmDk.lybzj" label="lybzj"/>
    <s:textfield name="gyGdxmDk.lyrq" label="lyrq"/>
    <s:textfield name="gyGdxmDk.sflp" label="sflp"/>
    <s:textfield name="gyGdxmDk.dkid" label="dkid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
