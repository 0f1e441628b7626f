<html>
<head><meta charset="UTF-8"><title>报件供地项目</title></head>
<body>
<table border="1">
<tr><th>编号</th><th>项目名称</th><th>用地单位</th><th>坐落</th><th>供应面积</th><th>供应方式</th><th>土地用途</th><th>批准文号</th></tr>
<#list resultList![] as row>
<tr><td>${row.BH!}</td><td>${row.XM_MC!}</td><td>${row.LAND_USER!}</td><td>${row.TD_ZL!}</td><td>${row.GY_MJ!}</td>
<td>${row.GY_FS!}</td><td>${row.TD_YT!}</td><td>${row.PZ_WH!}</td></tr>
</#list>
</table>
</body>
</html>
