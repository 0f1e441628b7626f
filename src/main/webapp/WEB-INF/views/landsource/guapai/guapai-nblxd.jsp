<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<s:set var="act" value="#request['struts.actionMapping'].name"/>
<html>
<head><title>内部联系单</title></head>
<body>
<s:form namespace="/landsource" action="%{#act}!saveGpnblxd" method="post">
    <s:hidden name="gyGdxmGg.ggid"/>
    <s:textfield name="gyGdxmGg.lxdTdyt" label="lxdTdyt"/>
    <s:textfield name="gyGdxmGg.lxdYdwz" label="lxdYdwz"/>
    <s:textfield name="gyGdxmGg.lxdYdArea" label="lxdYdArea"/>
    <s:textfield name="gyGdxmGg.lxdGdfs" label="lxdGdfs"/>
    <s:textfield name="gyGdxmGg.lxdYssrdw" label="lxdYssrdw"/>
    <s:textfield name="gyGdxmGg.lxdBh" label="lxdBh"/>
    <s:textfield name="gyGdxmGg.lxdLykYj" label="lxdLykYj"/>
    <s:textfield name="gyGdxmGg.lxdDjkYj" label="lxdDjkYj"/>
    <s:textfield name="gyGdxmGg.lxdJcddYj" label="lxdJcddYj"/>
    <s:textfield name="gyGdxmGg.ggid" label="ggid"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
