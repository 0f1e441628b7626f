<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>变更受让人事项单</title></head>
<body>
<s:form namespace="/landsource" action="gdxm-bgsrr!saveBwd" method="post">
    <s:textfield name="gyGdxmBgsrrBwd.bwdId" label="bwdId" readonly="true"/>
    <s:textfield name="gyGdxmBgsrrBwd.proid" label="proid"/>
    <s:textfield name="gyGdxmBgsrrBwd.sy" label="sy"/>
    <s:textfield name="gyGdxmBgsrrBwd.jtsx" label="jtsx"/>
    <s:submit value="保存"/>
</s:form>
<a href="gdxm-bgsrr!goPrintBwd.action?proid=<s:property value="proid"/>">打印</a>
</body>
</html>
