<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>拟用地审批台账</title></head>
<body>
<h3>拟用地农用地预审台账（公顷）</h3>
<p>图层 <s:property value="layerAlias"/>，地图模板 <s:property value="ompTemplate"/>，地图服务 <s:property value="ompUrl"/></p>
<table border="1">
    <tr><th>宗地名称</th><th>土地位置</th><th>规划用途</th><th>用地总规模</th><th>农用地</th><th>耕地</th><th>建设用地</th><th>未利用地</th><th>日期</th><th>备注</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="ZDMC"/></td><td><s:property value="TDWZ"/></td><td><s:property value="GHYT"/></td>
            <td><s:property value="YDZGM"/></td><td><s:property value="NYDMJ"/></td><td><s:property value="GDMJ"/></td>
            <td><s:property value="JSYD"/></td><td><s:property value="WLYD"/></td><td><s:property value="RQ"/></td><td><s:property value="BZ"/></td>
            <td><a href="nyd-nydys!goExcel.action?id=<s:property value="PROID"/>">导出</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
