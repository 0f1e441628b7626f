<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>临时用途变更审批表</title></head>
<body>
<s:form namespace="/tdsyq" action="tdsyq-lsytbg!saveRecord" method="post">
    <s:hidden name="gySyqLsytbgSpb.lsytbgId"/>
    <s:textfield name="gySyqLsytbgSpb.tdsyqr" label="土地使用权人"/>
    <s:textfield name="gySyqLsytbgSpb.tdzh" label="土地证号"/>
    <s:textfield name="gySyqLsytbgSpb.zdh" label="宗地号"/>
    <s:submit value="保存"/>
</s:form>
<a href="tdsyq-lsytbg!goPagePrint.action?lsytbgId=<s:property value="gySyqLsytbgSpb.lsytbgId"/>">打印</a>
</body>
</html>
