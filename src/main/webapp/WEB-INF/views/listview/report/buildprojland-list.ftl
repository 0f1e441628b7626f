<html>
<head><meta charset="UTF-8"><title>报件项目用地表</title></head>
<body>
<form action="${base}/listview/buildprojland-list.action" method="post">
    查询条件（JSON，如 {"PROJ_NAME":"名称","BEGIN":"2026-01-01","END":"2026-12-31"}）：<input name="paramString" value="${(paramString!)?html}"/>
    <input type="submit" value="查询"/>
</form>
<table border="1">
<tr><th>项目名称</th><th>报件类型</th><th>用地单位</th><th>省批文号</th><th>受理日期</th><th>地块数</th><th>面积</th><th></th></tr>
<#list resultList![] as row>
<tr><td>${row.PROJ_NAME!}</td><td>${row.PROJ_TYPE!}</td><td>${row.UNIT_NAME!}</td><td>${row.REPLY_ISSUE!}</td>
<td><#if row.ACCEPT_DATE??>${row.ACCEPT_DATE?string("yyyy-MM-dd")}</#if></td><td>${row.PLOT_COUNT!}</td><td>${row.AREA!}</td>
<td><a href="${base}/listview/buildprojland-list!plotlist.action?proid=${row.PB_ID}">地块</a>
<a href="${base}/listview/buildprojland-list!supplylist.action?proid=${row.PB_ID}">供地</a>
<a href="${base}/listview/buildprojland-list!openBusiTrack.action?proid=${row.PB_ID}">流转</a></td></tr>
</#list>
</table>
<#if page??><p>第 ${page.currentPage} / ${page.pageCount} 页，共 ${page.rowCount} 条</p></#if>
<a href="${base}/listview/buildprojland-list!openChart.action">台账</a>
</body>
</html>
