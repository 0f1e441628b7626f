<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>变更受让人补充合同</title></head>
<body>
<div>gyGdxm.bh: <s:property value="gyGdxm.bh"/></div>
<div>gyCrgyKz.srr: <s:property value="gyCrgyKz.srr"/></div>
<div>gyCrgyKz.bgSrr: <s:property value="gyCrgyKz.bgSrr"/></div>
<div>#request.tdYtMc: <s:property value="#request.tdYtMc"/></div>
<div>#request.gyMj: <s:property value="#request.gyMj"/></div>
<s:form namespace="/landsource" action="gdxm-bgsrr!saveBcht" method="post">
    <s:hidden name="gyGdxm.gyId"/>
    <s:textfield name="gyGdxm.bchtQdrq" label="bchtQdrq"/>
    <s:submit value="保存"/>
</s:form>
<a href="gdxm-bgsrr!goPrintBcht.action?proid=<s:property value="proid"/>">打印</a>
<a href="gdxm-bgsrr!exportWordBcht.action?gyId=<s:property value="gyGdxm.gyId"/>">导出补充合同</a>
<a href="gdxm-bgsrr!exportWordJfht.action?proid=<s:property value="gyGdxm.gyId"/>">导出交地合同</a>
</body>
</html>
