<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>土地储备项目统计台账</title></head>
<body>
<h3>土地储备项目统计台账</h3>
<table border="1">
    <tr><th>年份</th><th>项目宗数</th><th>总面积</th><th>现状总面积</th><th>存量总面积</th></tr>
    <s:iterator value="tdcbPctjList">
        <tr><td><a href="tdcb-dksc!viewBptzxx.action?tjlxvalue=<s:property value="NF"/>"><s:property value="NF"/></a></td>
            <td><s:property value="XMZS"/></td><td><s:property value="ZMJ"/></td><td><s:property value="XZZMJ"/></td>
            <td><s:property value="CLZMJ"/></td></tr>
    </s:iterator>
</table>
<a href="tdcb-dksc!goExcel1.action?tjlx=NF">导出</a>
</body>
</html>
