<html>
<head><meta charset="UTF-8"><title>报件地块</title></head>
<body>
<table border="1">
<tr><th>地块编号</th><th>项目名称</th><th>用地单位</th><th>位置</th><th>用地类型</th><th>总面积</th><th>农用地</th><th>耕地</th></tr>
<#list resultList![] as row>
<tr><td>${row.PRO_CODE!}</td><td>${row.PRO_NAME!}</td><td>${row.PRO_LANDUSEUNIT!}</td><td>${row.PRO_SPACE!}</td><td>${row.LAND_TYPE!}</td>
<td>${row.TOTALAREA!}</td><td>${row.LANDAREA1!}</td><td>${row.LANDAREA11!}</td></tr>
</#list>
</table>
</body>
</html>
