<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>临时用地台账</title></head>
<body>
<h3><s:property value="nf"/> 临时用地台账（平方米）</h3>
<p>图层 <s:property value="layerAlias"/>，地图模板 <s:property value="ompTemplate"/>，地图服务 <s:property value="ompUrl"/></p>
<a href="jsyd-lsyd-tz!goExcel.action?paramString=%7B%22NF%22%3A%22<s:property value="nf"/>%22%7D">导出Excel</a>
<table border="1">
    <tr><th>证号</th><th>用地单位</th><th>坐落</th><th>土地性质</th><th>占地面积</th><th>农用地</th><th>耕地</th><th>使用期限</th><th>登记日期</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="ZH"/></td><td><s:property value="DW"/></td><td><s:property value="ZL"/></td>
            <td><s:property value="TDXZ"/></td><td><s:property value="ZDMJ"/></td><td><s:property value="NYDMJ"/></td>
            <td><s:property value="GD"/></td><td><s:property value="SYQX"/></td><td><s:date name="JLDRQ" format="yyyy-MM-dd"/></td>
            <td><a href="jsyd-lsyd-tz!goExcel.action?id=<s:property value="PROJECTID"/>">导出</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
