<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>ana-tdlygh-list</title></head>
<body>
项目: <s:property value="projMap.XMMC"/> 总面积: <s:property value="projMap.AREA"/><br/>
不符合规划: 农用地 <s:property value="bfhghMap.nydArea"/> 建设用地 <s:property value="bfhghMap.jsydArea"/> 其他用地 <s:property value="bfhghMap.qtydArea"/> 基本农田 <s:property value="bfhghMap.jbntArea"/><br/>
有条件建设区: 农用地 <s:property value="ytjjsMap.nydArea"/> 建设用地 <s:property value="ytjjsMap.jsydArea"/> 其他用地 <s:property value="ytjjsMap.qtydArea"/> 基本农田 <s:property value="ytjjsMap.jbntArea"/><br/>
<table border="1">
    <tr><th>ghType</th><th>anaDlbm</th><th>anaArea</th></tr>
    <s:iterator value="tdlyghList">
    <tr><td><s:property value="ghType"/></td><td><s:property value="anaDlbm"/></td><td><s:property value="anaArea"/></td></tr>
    </s:iterator>
</table>
<a href="${pageContext.request.contextPath}/analy/ana-tdlygh!goPagePrint.action?proid=<s:property value="proid"/>">打印</a>
</body>
</html>
