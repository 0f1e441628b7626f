<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>建设用地预审台账</title></head>
<body>
<h3>建设用地预审台账</h3>
<p>图层 <s:property value="layerAlias"/>，地图模板 <s:property value="ompTemplate"/>，地图服务 <s:property value="ompUrl"/></p>
<table border="1">
    <tr><th>项目名称</th><th>申报人</th><th>行业分类</th><th>项目批准类型</th><th>拟建地点</th><th>项目投资</th><th>用地总规模</th><th>日期</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="XMMC"/></td><td><s:property value="SJD_JJR"/></td><td><s:property value="HYFL"/></td>
            <td><s:property value="XMPZLX"/></td><td><s:property value="XMNJDD"/></td><td><s:property value="XMTZ"/></td>
            <td><s:property value="YDZGM"/></td><td><s:property value="RQ"/></td>
            <td><a href="jsyd-ystz!goExcel.action?id=<s:property value="PROJECTID"/>">导出</a>
                <a href="jsyd-ysdk!getBusiJSONProperty.action?proid=<s:property value="PROJECTID"/>">图属性</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
