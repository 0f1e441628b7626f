<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报件管理</title></head>
<body>
<h3>报件管理</h3>
<table border="1"><tr><th>报件名称</th><th>类型</th><th>批次号</th><th>行政区</th><th>受理日期</th><th></th></tr>
<s:iterator value="splitParam.rows"><tr><td><a href="<s:url namespace="/report" action="report-proj-build-info!openRecord"><s:param name="proid" value="get('PB_ID')"/></s:url>"><s:property value="get('PROJ_NAME')"/></a></td><td><s:property value="get('PROJ_TYPE')"/></td><td><s:property value="get('PC_NUM')"/></td>
    <td><s:property value="get('REGION_CODE')"/></td><td><s:property value="get('ACCEPT_DATE')"/></td>
    <td><a href="<s:url namespace="/report" action="report-proj-build-info!openProjManage"><s:param name="proid" value="get('PB_ID')"/></s:url>">管理</a>　<a href="<s:url namespace="/report" action="report-proj-build-info!generateReportZip"><s:param name="proid" value="get('PB_ID')"/></s:url>">导出报件包</a>　<a href="<s:url namespace="/report" action="report-proj-build-info!refreshBlProjBuild"><s:param name="proid" value="get('PB_ID')"/></s:url>">刷新</a><s:if test="delable == 'true'">　<a href="<s:url namespace="/report" action="report-proj-build-info!deleteRecord"><s:param name="proid" value="get('PB_ID')"/></s:url>">删除</a></s:if></td></tr></s:iterator>
</table>
<p>共 <s:property value="splitParam.totalCount"/> 条</p>
<p>导入省级报件包（zip）：</p>
<s:form namespace="/report" action="report-file-resolve" method="post" enctype="multipart/form-data">
    <s:file name="zipFile" label="报件包"/>
    <s:checkbox name="createGeo" fieldValue="true" label="生成图形"/>
    <s:submit value="导入"/>
</s:form>
<s:form namespace="/report" action="report-file-resolve!resolveManyReportFile" method="post" enctype="multipart/form-data">
    <s:file name="zipFile" label="多个报件包（zip 中的 zip）"/>
    <s:submit value="批量导入"/>
</s:form>
</body>
</html>
