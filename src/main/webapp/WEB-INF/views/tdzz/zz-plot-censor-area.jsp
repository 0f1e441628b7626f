<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>zz-plot-censor-area</title></head>
<body>
<h3>宗地审核测量面积</h3>
<p>宗地：<s:property value="zzPlot.plName"/>（<s:property value="zzPlot.plSec"/>） 界址点：<s:property value="blSurveyBound.sbId"/></p>
<s:if test="plotAreaModel != null">
<p>总面积（公顷）：<s:property value="plotAreaModel.getAreaBydlmAndqsxz(null, true, true, 4)"/></p>
<table border="1">
    <tr><th>权利人</th><th>图幅号</th><th>图斑号</th><th>地块数</th><th>面积（公顷）</th></tr>
    <s:iterator value="plotRegionAreaModelList">
    <tr><td><s:property value="qlrName"/></td><td><s:property value="tfh"/></td><td><s:property value="tbh"/></td><td><s:property value="count"/></td><td><s:property value="getAreaBydlmAndqsxz(null, true, true, 4)"/></td></tr>
    </s:iterator>
</table>
</s:if>
</body>
</html>
