<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>出让金管理</title></head>
<body>
<table border="1"><tr><th>编号</th><th>项目名称</th><th>用地单位</th><th>动工时间</th><th>竣工时间</th><th>开工提醒</th><th>竣工提醒</th><th>闲置提醒</th><th>出让金提醒（1-4期）</th><th>超期</th><th></th></tr>
<s:iterator value="splitParam.rows"><tr><td><s:property value="bh"/></td><td><s:property value="xmMc"/></td><td><s:property value="landUser"/></td><td><s:date name="dgSj" format="yyyy-MM-dd"/></td><td><s:date name="jgSj" format="yyyy-MM-dd"/></td>
<td><s:property value="kgTx"/></td><td><s:property value="jgTx"/></td><td><s:property value="xztdTx"/></td><td><s:property value="crjjnTx1"/> <s:property value="crjjnTx2"/> <s:property value="crjjnTx3"/> <s:property value="crjjnTx4"/></td><td><s:property value="crjjnCjtx"/> <s:property value="crjjnCjtxQh"/></td>
<td><a href="<s:url namespace="/listview" action="gdxm-list!changeToXztd"><s:param name="gyid" value="gyId"/></s:url>">闲置土地</a></td></tr></s:iterator>
</table>
</body>
</html>
