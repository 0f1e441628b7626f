<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>导入多个供地项目</title></head>
<body>
<s:form namespace="/landsource" action="gy-gdxm-list!openLandListJsonNew" method="get">
    <s:textfield name="paramString" label="查询条件" value='{"YEAR":"","BTYPE":"2","XMMC":""}' size="80"/>
    <s:submit value="查询"/>
</s:form>
<%-- gdid and xmmc: one entry per project, separated by ; --%>
<s:form namespace="/landsource" action="gy-gdxm-list!importMoreLand" method="post">
    <s:textfield name="gdid" label="供地GUID（;分隔）" size="80"/>
    <s:textfield name="xmmc" label="项目名称（;分隔）" size="80"/>
    <s:select name="btype" label="供地方式" list="gyfsSqlList" listKey="value" listValue="name"/>
    <s:textfield name="busiType" label="业务类型" value="gddk"/>
    <s:submit value="导入"/>
</s:form>
</body>
</html>
