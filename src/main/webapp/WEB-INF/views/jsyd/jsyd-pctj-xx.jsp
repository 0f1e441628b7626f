<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>批次统计明细</title></head>
<body>
<h3>批次统计明细：<s:property value="tjlxvalue"/></h3>
<table border="1">
    <tr><th>年份</th><th>批次</th><th>项目类型</th><th>批次项目</th><th>地块数</th><th>总面积</th><th>农用地</th><th>耕地</th><th>建设用地</th>
        <th>未利用地</th><th>批复时间</th><th>批复文号</th><th>权属单位</th><th></th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="NF"/></td><td><s:property value="PCND"/></td><td><s:property value="XMTYPE"/></td>
            <td><s:property value="PCXM"/></td><td><s:property value="DKGS"/></td><td><s:property value="ZMJ"/></td>
            <td><s:property value="NYDMJ"/></td><td><s:property value="GDMJ"/></td><td><s:property value="JSYDMJ"/></td>
            <td><s:property value="WLYDMJ"/></td><td><s:property value="PFSJ"/></td><td><s:property value="PFWH"/></td>
            <td><s:property value="LAND_OWNER"/></td>
            <td><a href="jsyd-bptz!goExcel.action?isNb=<s:property value="isNb"/>&amp;id=<s:property value="XH"/>">导出</a>
                <a href="jsyd-bplc.action?proid=<s:property value="XH"/>">报批流程</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
