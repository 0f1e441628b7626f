<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>批次统计台账</title></head>
<body>
<h3>批次统计台账（公顷）</h3>
<a href="jsyd-pctj.action?tjlx=NF&amp;isNb=<s:property value="isNb"/>">按年份</a>
<a href="jsyd-pctj.action?tjlx=XMTYPE&amp;isNb=<s:property value="isNb"/>">按项目类型</a>
<a href="jsyd-pctj!goExcel.action?tjlx=<s:property value="tjlx"/>&amp;isNb=<s:property value="isNb"/>">导出Excel</a>
<table border="1">
    <tr><th>统计项</th><th>批次个数</th><th>地块个数</th><th>总面积</th><th>农用地</th><th>耕地</th><th>建设用地</th><th>未利用地</th></tr>
    <s:iterator value="jsydPctjList">
        <tr><td><a href="jsyd-bptz!viewBptzxx.action?tjlx=<s:property value="tjlx"/>&amp;tjlxvalue=<s:property value="TJLX"/>&amp;isNb=<s:property value="isNb"/>"><s:property value="TJLX"/></a></td>
            <td><s:property value="PCGS"/></td><td><s:property value="DKGS"/></td><td><s:property value="ZMJ"/></td>
            <td><s:property value="NYDMJ"/></td><td><s:property value="GDMJ"/></td><td><s:property value="JSYDMJ"/></td>
            <td><s:property value="WLYDMJ"/></td></tr>
    </s:iterator>
</table>
</body>
</html>
