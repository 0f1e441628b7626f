<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>设施农用地台账</title></head>
<body>
<h3><s:property value="nf"/> 设施农用地台账（亩）</h3>
<p>图层 <s:property value="layerAlias"/>，地图模板 <s:property value="ompTemplate"/>，地图服务 <s:property value="ompUrl"/></p>
<a href="jsyd-ssnyd-tz!goExcel.action?paramString=%7B%22NF%22%3A%22<s:property value="nf"/>%22%7D">导出Excel</a>
<table border="1">
    <tr><th>编号</th><th>用地单位</th><th>项目名称</th><th>项目位置</th><th>设施农用地面积</th><th>用地总面积</th><th>用地规模</th>
        <th>开工时间</th><th>竣工时间</th><th>填报日期</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="BH"/></td><td><s:property value="YDDW"/></td><td><s:property value="XMMC"/></td>
            <td><s:property value="XMWZ"/></td><td><s:property value="SSNYDMJ"/></td><td><s:property value="YDZMJ"/></td>
            <td><s:property value="YDGM"/></td><td><s:date name="KGSJ" format="yyyy-MM-dd"/></td>
            <td><s:date name="JGSJ" format="yyyy-MM-dd"/></td><td><s:date name="TBRQ" format="yyyy-MM-dd"/></td>
            <td><a href="jsyd-ssnyd-tz!goExcel.action?id=<s:property value="PROJECTID"/>">导出</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
