<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>省厅供地项目</title></head>
<body>
<h3>查询省厅供地项目</h3>
<%-- paramString: the query as JSON, e.g. {"YEAR":"2025","MONTH":"06","BTYPE":"2","BH":"","DZ_BA_BH":"","XMMC":""} --%>
<s:form namespace="/landsource" action="gy-gdxm-list!openLandListJson" method="get">
    <s:textfield name="paramString" label="查询条件" value='{"YEAR":"","MONTH":"","BTYPE":"2","XMMC":""}' size="80"/>
    <s:textfield name="start" label="起始行" value="0"/>
    <s:textfield name="limit" label="每页行数" value="30"/>
    <s:submit value="查询"/>
</s:form>
<s:form namespace="/landsource" action="gy-gdxm-list!openLandListJsonNew" method="get">
    <s:textfield name="paramString" label="查询条件（不限月份）" value='{"YEAR":"","BTYPE":"2","XMMC":""}' size="80"/>
    <s:submit value="查询"/>
</s:form>
<h3>导入一个供地项目</h3>
<s:form namespace="/landsource" action="gy-gdxm-list!importLand" method="post">
    <s:textfield name="gdid" label="供地GUID"/>
    <s:textfield name="xmmc" label="项目名称"/>
    <s:select name="btype" label="供地方式" list="gyfsSqlList" listKey="value" listValue="name"/>
    <s:textfield name="busiType" label="业务类型" value="gddk"/>
    <s:hidden name="proid"/>
    <s:submit value="导入"/>
</s:form>
<a href="<s:url namespace="/landsource" action="gy-gdxm-list!openPlGdxmList"/>">导入多个</a>
<a href="<s:url namespace="/landsource" action="gy-gdxm-list!openStImportList"/>">已导入的项目</a>
<a href="<s:url namespace="/landsource" action="gy-gdxm-list!openStGdxmList"/>">省厅合同</a>
</body>
</html>
