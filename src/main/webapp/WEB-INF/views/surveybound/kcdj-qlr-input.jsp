<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>添加权利人</title></head>
<body>
<s:form namespace="/surveybound" action="kcdj-dltb!saveRecord" method="post">
    <s:hidden name="proid"/>
    <s:hidden name="blQlr.saId"/>
    <s:textfield name="blQlr.village" label="镇"/>
    <s:textfield name="blQlr.countyside" label="村"/>
    <s:textfield name="blQlr.groupName" label="组"/>
    <s:submit value="保存"/>
</s:form>
</body>
</html>
