<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>补办出让呈报表</title></head>
<body>
<s:form namespace="/tdsyq" action="tdsyq-cbb!saveRecord" method="post">
    <s:hidden name="gySyqCbb.syqCbbId"/>
    <s:hidden name="gySyqCbb.proid"/>
    <s:textfield name="gySyqCbb.bhOne" label="编号"/>
    <s:textfield name="gySyqCbb.bhTwo" label="年份"/>
    <s:textfield name="gySyqCbb.tdsyqr" label="土地使用权人"/>
    <s:select name="gySyqCbb.qdfs" label="取得方式" list="gyfsType" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:select name="gySyqCbb.yyt" label="原用途" list="tdytType" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:select name="gySyqCbb.bghty" label="变更后用途" list="tdytType" listKey="value" listValue="name" headerKey="" headerValue=""/>
    <s:textarea name="gySyqCbb.xgqksm" label="相关情况说明" rows="6" cols="60"/>
    <s:submit value="保存"/>
</s:form>
<a href="tdsyq-cbb!goPagePrint.action?syqCbbId=<s:property value="gySyqCbb.syqCbbId"/>">打印</a>
</body>
</html>
