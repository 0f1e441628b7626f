<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>报件台账</title></head>
<body>
<table border="1"><tr><th>报件类型</th><th>报件数</th><th>已审批</th><th>未审批</th><th>地块数</th><th>面积</th><th>农用地</th><th>耕地</th><th>建设用地</th><th>未利用地</th></tr>
<s:iterator value="projBuildAccountList"><tr><td><s:property value="BJLX"/></td><td><s:property value="PB_ID"/></td><td><s:property value="YSP"/></td><td><s:property value="WSP"/></td><td><s:property value="REL"/></td><td><s:property value="AREA.doubleValue()"/></td><td><s:property value="NYD_AREA.doubleValue()"/></td><td><s:property value="GD_AREA.doubleValue()"/></td><td><s:property value="JSYD_AREA.doubleValue()"/></td><td><s:property value="WLYD_AREA.doubleValue()"/></td></tr></s:iterator>
</table>
<p id="chart" data-json="<s:property value="projbuildJson"/>"></p>
</body>
</html>
